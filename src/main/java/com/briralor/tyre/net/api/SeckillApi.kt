/*
 * Declares the Retrofit endpoints for the activity screens: coupon listing and claiming, v1
 * seckill batches and their products, the v4 seckill activity and its product pages, and the v1
 * buy-activity product list. Each is a form-encoded POST keyed by the session token that returns
 * an RxJava Observable of BaseResponse around the parsed payload.
 */
package com.briralor.tyre.net.api

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SeckillBatchData
import com.briralor.tyre.net.data.SpikeDetail
import com.briralor.tyre.net.data.SpikeProduct
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SeckillApi {

    @FormUrlEncoded
    @POST("/home/v1.coupon/couponlist")
    fun getActivityCouponList(
        @Field("token") token: String,
    ): Observable<BaseResponse<List<CouponInfo>>>


    @FormUrlEncoded
    @POST("/home/v1.miaosha/pici")
    fun getActivitySeckillBatch(
        @Field("token") token: String,
    ): Observable<BaseResponse<List<SeckillBatchData>>>


    @FormUrlEncoded
    @POST("/home/v1.miaosha/productlist")
    fun getActivityProductList(
        @Field("token") token: String,
        @Field("kw") kw: String,
        @Field("pici") pici: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<Product>>>


    /**
     * The v4 seckill list narrows by miaoshaid alone, with no keyword or pici, and returns
     * SpikeProduct pages instead of the v1 Product pages.
     */
    @FormUrlEncoded
    @POST("/home/v4.miaosha/productlist")
    fun getV4SpikeProductList(
        @Field("token") token: String,
        @Field("miaoshaid") miaoshaId: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<SpikeProduct>>>


    @FormUrlEncoded
    @POST("/home/v4.miaosha/getmiaosha")
    fun getV4SpikeDetail(
        @Field("token") token: String,
    ): Observable<BaseResponse<SpikeDetail>>


    /**
     * Although grouped with the seckill calls, this posts to the v1 buy path with the same kw,
     * pici and p fields and the same PageData<Product> result as getActivityProductList.
     */
    @FormUrlEncoded
    @POST("/home/v1.buy/productlist")
    fun getActivityHotProductList(
        @Field("token") token: String,
        @Field("kw") kw: String,
        @Field("pici") pici: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<Product>>>

    @FormUrlEncoded
    @POST("/home/v1.coupon/sendcoupon")
    fun receiveCoupon(
        @Field("token") token: String,
        @Field("coupon_id") coupon_id: String,
    ): Observable<BaseResponse<String>>

}
