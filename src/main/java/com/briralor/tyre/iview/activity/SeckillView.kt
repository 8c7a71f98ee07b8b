package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SeckillBatchData

/**
 * Products and hot products are paged, while batches and coupons are plain lists;
 * onSuccessReceiveCoupon carries no position, unlike CouponView.
 */
interface SeckillView : BaseView {

    /**
     * 获取场次列表成功
     * @param data 场次列表
     */
    fun onSuccessBatchList(data: List<SeckillBatchData>)

    /**
     * 获取秒杀列表成功
     * @param data 商品列表
     */
    fun onSuccessProductList(data: PageData<Product>)

    /**
     * 领劵成功
     * @param data id
     */
    fun onSuccessReceiveCoupon(data: String)

    /**
     * 获取优惠劵列表成功
     * @param data 优惠劵列表
     */
    fun onSuccessCouponList(data: List<CouponInfo>)

    /**
     * 获取热卖商品成功
     * @param data 商品列表
     */
    fun onSuccessHotProductList(data: PageData<Product>)
}
