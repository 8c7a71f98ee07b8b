/*
 * Screen contract adding to BaseView a single callback that receives version data as AppInfo.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.AppInfo

interface AboutUsView : BaseView {

    /**
     * 检查版本更新信息成功
     */
    fun onSuccessCheckVersion(data: AppInfo)
}
