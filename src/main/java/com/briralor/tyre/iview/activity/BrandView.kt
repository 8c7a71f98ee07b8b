/*
 * Adds to BaseView one callback delivering the brand list as BrandListInfo.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.BrandListInfo

interface BrandView : BaseView {

    /**
     * 获取品牌列表成功
     */
    fun onSuccessBrandList(data: BrandListInfo)
}
