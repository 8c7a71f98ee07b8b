/*
 * Spike product detail callbacks, shaped like NewProductDetailView except that the detail callback
 * is named onSuccessProductDetail; the downloaded file may be null.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.ProductDetail
import java.io.File

interface SpikeProductDetailView : BaseView {

     fun onDownloadSuccess(file: File?)

    /**
     * 商品加入购物车
     */
     fun v4AddShopCar(data: List<String>)


    /**
     * 获取商品详情成功
     * @param data 商品详情
     */
    fun onSuccessProductDetail(data: ProductDetail)
}
