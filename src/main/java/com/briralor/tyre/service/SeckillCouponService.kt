/*
 * Coupon and flash-sale calls by session token. Coupons can be listed, filtered by an Int type
 * through getCoupon, or claimed by id. Activity products are paged by keyword and pici, and spike
 * products are paged per miaoshaId. Batch lists and the spike detail take only the token.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SeckillBatchData
import com.briralor.tyre.net.data.SpikeDetail
import com.briralor.tyre.net.data.SpikeProduct

import io.reactivex.rxjava3.core.Observable

/**
 * getActivityHotProduct and getActivityProductList share identical parameters and a
 * PageData<Product> result, so only the method called tells them apart. getV4SpikeProductList
 * returns SpikeProduct pages instead.
 */
interface SeckillCouponService {
    /**
     * 获取优惠券列表
     */
    fun getCouponList(token:String):Observable<List<CouponInfo>>

    /**
     * 获取优惠券列表
     */
    fun getCoupon(token:String,type:Int):Observable<List<CouponInfo>>

    /**
     * 领取优惠券
     */
    fun receiveCoupon(token:String, couponId:String):Observable<String>

    /**
     * 获取活动的热门商品
     */
    fun getActivityHotProduct(token:String,
                              kw:String,
                              pici:String,
                              page:Int): Observable<PageData<Product>>

    /**
     * 获取活动的商品列表
     */
    fun getActivityProductList(token:String,
                               kw:String,
                               pici:String,
                               page:Int): Observable<PageData<Product>>

    /**
     * 获取秒杀的商品列表
     */
    fun getV4SpikeProductList(token:String,
                              miaoshaId:String,
                               page:Int): Observable<PageData<SpikeProduct>>

    /**
     * 获取活动的秒杀批次
     */
    fun getActivitySeckillBatch(token:String): Observable<List<SeckillBatchData>>

    /**
     * 获取秒杀详情
     */
    fun getV4SpikeDetail(token:String): Observable<SpikeDetail>
}
