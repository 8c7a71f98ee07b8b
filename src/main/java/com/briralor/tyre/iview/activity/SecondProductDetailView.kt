/*
 * Second product detail callbacks with the same download and cart shapes as NewProductDetailView,
 * but with the detail delivered as SecondProduct.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.SecondProduct
import java.io.File

interface SecondProductDetailView : BaseView {

     fun onDownloadSuccess(file: File?)

    /**
     * 商品加入购物车
     */
     fun v4AddShopCar(data: List<String>)

    /**
     * 获取二手车详情成功
     * @param data
     */
    fun onSuccessProductDetail(data: SecondProduct)
}
