/*
 * Loads coupons of a given type and claims a single coupon, handing each server reply to the bound
 * CouponView. Both requests go from the injected seckill coupon service into execute, together
 * with a BaseSubscriber built on mView and the presenter's lifecycleProvider.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.CouponView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl
import javax.inject.Inject

class CouponPresenter @Inject constructor() : BasePresenter<CouponView>() {

    @Inject
    lateinit var seckillCouponServiceImpl: SeckillCouponServiceImpl

    /**
     * Unlike receiveCoupon, this makes no network check first and shows no toast when offline; the
     * list goes straight to onSuccessGetCouponList.
     */
    fun getCoupon(token: String, type: Int) {
        execute(seckillCouponServiceImpl.getCoupon(token, type), object : BaseSubscriber<List<CouponInfo>>(mView) {
            override fun onNext(t: List<CouponInfo>) {
                mView.onSuccessGetCouponList(t)
            }

        }, lifecycleProvider)
    }

    /**
     * position is never sent to the server. It rides along in the closure so the view knows which
     * row was claimed: claiming row 3 calls onSuccessReceiveCoupon(reply, 3).
     */
    fun receiveCoupon(token: String, couponId: String, position: Int) {
        if (checkNetWork()) {
            execute(seckillCouponServiceImpl.receiveCoupon(token, couponId), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onSuccessReceiveCoupon(t, position)
                }
            }, lifecycleProvider)
        } else {
            // When offline, no request is made and only a short toast with the localized
            // network-status text appears.
            ToastUtils.showShort(
                Utils.getApp().resources.getString(R.string.please_check_the_network_status)
            )
        }
    }

}
