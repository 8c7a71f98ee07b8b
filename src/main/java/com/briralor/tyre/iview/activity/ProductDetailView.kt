/*
 * Product detail callbacks; unlike NewProductDetailView, the cart result here is one String, not a
 * List.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.ProductDetail

interface ProductDetailView : BaseView {

    /**
     * 获取商品详情成功
     */
    fun onSuccessProductDetail(data: ProductDetail)

    /**
     * 商品加入购物车
     */
    fun onSuccessAddShopCar(data: String)
}
