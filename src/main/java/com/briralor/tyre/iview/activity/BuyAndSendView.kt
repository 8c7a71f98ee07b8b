/*
 * Callbacks for a buy-and-gift screen: the banner arrives as one BuyAndSendBanner object, and gift
 * products arrive paged in PageData of BuyAndSendProduct.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.BuyAndSendBanner
import com.briralor.tyre.net.data.BuyAndSendProduct
import com.briralor.tyre.net.data.PageData

interface BuyAndSendView : BaseView {

    /**
     * 获取Banner成功
     */
    fun onSuccessBanner(data: BuyAndSendBanner)

    /**
     * 获取买商品赠品成功
     */
    fun onSuccessBuyAndSendProduct(data: PageData<BuyAndSendProduct>)
}
