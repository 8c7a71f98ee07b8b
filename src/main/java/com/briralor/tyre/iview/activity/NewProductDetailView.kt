/*
 * Product detail callbacks; the cart callback receives a List of String rather than a single
 * String.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.ProductDetail
import java.io.File

interface NewProductDetailView : BaseView {

     /**
      * file is nullable, so implementers must handle a null value.
      */
     fun onDownloadSuccess(file: File?)

    /**
     * 商品加入购物车
     */
     fun v4AddShopCar(data: List<String>)

    /**
     * 获取商品详情成功
     */
    fun v4GetProductDetail(data: ProductDetail)
}
