/*
 * Adds to BaseView one callback that delivers the launch image data as SplashData.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.SplashData

interface SplashView : BaseView {

    /**
     * 获取启动图片成功
     * @param data 启动图片信息
     */
    fun onSuccessImg(data: SplashData)
}
