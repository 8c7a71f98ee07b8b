/*
 * Forwards seckill calls to SeckillApi: listing and claiming coupons, listing batches, product
 * pages, and the V4 spike detail and products. Each method gets SeckillApi through
 * RetrofitFactory.getInstance().create on every call and returns the Observable unsubscribed,
 * keeping no state between calls.
 */
package com.briralor.tyre.net.repository

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.SeckillApi
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SeckillBatchData
import com.briralor.tyre.net.data.SpikeDetail
import com.briralor.tyre.net.data.SpikeProduct

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class SeckillRepository @Inject constructor(){

    fun getActivityCouponList(token:String): Observable<BaseResponse<List<CouponInfo>>> {
        return RetrofitFactory.getInstance().create(SeckillApi::class.java).getActivityCouponList(token)
    }

    fun getActivityBatchList(token: String): Observable<BaseResponse<List<SeckillBatchData>>> {
        return RetrofitFactory.getInstance().create(SeckillApi::class.java).getActivitySeckillBatch(token)
    }

    /**
     * getActivityProduct and getActivityHotProduct take identical arguments in the same order and
     * differ only in which SeckillApi list they call.
     */
    fun getActivityProduct(token: String,kw:String,pici:String,
                           page:Int): Observable<BaseResponse<PageData<Product>>> {
        return RetrofitFactory.getInstance().create(SeckillApi::class.java).getActivityProductList(token,kw,pici,page)
    }

    fun getActivityHotProduct(token: String,kw:String,pici:String,
                           page:Int): Observable<BaseResponse<PageData<Product>>> {
        return RetrofitFactory.getInstance().create(SeckillApi::class.java).getActivityHotProductList(token,kw,pici,page)
    }

    /**
     * Forwards to SeckillApi.receiveCoupon, passing the couponId String unchanged.
     */
    fun receiverCoupon(token: String, couponId: String): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(SeckillApi::class.java).receiveCoupon(token, couponId)
    }

    fun getV4SpikeDetail(token:String):Observable<BaseResponse<SpikeDetail>>{
        return RetrofitFactory.getInstance().create(SeckillApi::class.java).getV4SpikeDetail(token)
    }
    /**
     * miaoshaId and page follow the token in that order.
     */
    fun getV4SpikeProductList(
        token: String, miaoshaId: String,
        page: Int
    ):Observable<BaseResponse<PageData<SpikeProduct>>>{
        return RetrofitFactory.getInstance().create(SeckillApi::class.java).getV4SpikeProductList(token, miaoshaId, page)
    }
}
