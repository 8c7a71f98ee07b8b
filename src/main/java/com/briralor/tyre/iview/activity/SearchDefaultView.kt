/*
 * Default search screen callbacks: brands and ZiMuInfo entries each arrive as a plain unpaged
 * List.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.BrandInfo
import com.briralor.tyre.net.data.ZiMuInfo

interface SearchDefaultView : BaseView {

    /**
     * 获取品牌列表成功
     */
    fun onSuccessBrand(data: List<BrandInfo>)

    /**
     * 获取字母列表成功
     */
    fun onSuccessZM(data: List<ZiMuInfo>)

}
