/*
 * Serves coupon and seckill activity data by forwarding each call to one of two injected
 * repositories and passing the result through convert. The user's coupons come from
 * UserRepository. Activity coupons, claiming, batches and product lists come from
 * SeckillRepository. Both fields must be injected before use.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SeckillBatchData
import com.briralor.tyre.net.data.SpikeDetail
import com.briralor.tyre.net.data.SpikeProduct
import com.briralor.tyre.net.repository.SeckillRepository
import com.briralor.tyre.net.repository.UserRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.SeckillCouponService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class SeckillCouponServiceImpl @Inject constructor(
) : SeckillCouponService {

    @Inject
    lateinit var seckillRepository: SeckillRepository

    /**
     * Used only by getCoupon; if it is left uninjected, only that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepository: UserRepository

    override fun getCoupon(token: String, type: Int): Observable<List<CouponInfo>> {
       return userRepository.getCoupon(token, type).convert()
    }

    override fun getCouponList(token: String): Observable<List<CouponInfo>> {
        return seckillRepository.getActivityCouponList(token).convert()
    }

    override fun receiveCoupon(token: String, couponId: String): Observable<String> {
        // Delegates to the repository method named receiverCoupon, passing couponId unchanged.
        return seckillRepository.receiverCoupon(token, couponId).convert()
    }

    override fun getActivitySeckillBatch(token: String): Observable<List<SeckillBatchData>> {
        return seckillRepository.getActivityBatchList(token).convert()
    }

    override fun getActivityProductList(
        token: String,
        kw: String,
        pici: String,
        page: Int
    ): Observable<PageData<Product>> {
        // getActivityProductList and getActivityHotProduct take the same token, kw, pici and page
        // arguments and return the same page type. Only the repository call differs.
        return seckillRepository.getActivityProduct(token, kw, pici, page).convert()
    }

    override fun getActivityHotProduct(
        token: String,
        kw: String,
        pici: String,
        page: Int
    ): Observable<PageData<Product>> {
        return seckillRepository.getActivityHotProduct(token, kw, pici, page).convert()
    }

    override fun getV4SpikeDetail(token: String): Observable<SpikeDetail> {
        return seckillRepository.getV4SpikeDetail(token).convert()
    }

    override fun getV4SpikeProductList(
        token: String,
        miaoshaId: String,
        page: Int
    ): Observable<PageData<SpikeProduct>> {
        // Paging here is keyed on miaoshaId, and each page holds SpikeProduct items rather than
        // Product.
        return seckillRepository.getV4SpikeProductList(token, miaoshaId, page).convert()
    }
}
