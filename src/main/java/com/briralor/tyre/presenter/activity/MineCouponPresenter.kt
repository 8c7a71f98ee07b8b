/*
 * Lists the user's coupons and claims one by id for MineCouponView, both through the seckill
 * coupon service. Each call checks the network first. When offline it only shows a toast. When
 * online it runs the request through execute with a BaseSubscriber on mView and lifecycleProvider,
 * then forwards the result to the view.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.MineCouponView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl
import javax.inject.Inject

class MineCouponPresenter @Inject constructor() : BasePresenter<MineCouponView>() {

    @Inject
    lateinit var seckillCouponServiceImpl: SeckillCouponServiceImpl

    fun getCouponList(token: String) {
        if (checkNetWork()) {
            execute(seckillCouponServiceImpl.getCouponList(token), object : BaseSubscriber<List<CouponInfo>>(mView) {
                override fun onNext(t: List<CouponInfo>) {
                    mView.onSuccessCouponList(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(
                Utils.getApp().resources.getString(R.string.please_check_the_network_status)
            )
        }
    }

    /**
     * positon is never sent to the server; it only tells the view which row to update. Claiming
     * row 0 calls onSuccessReceiveCoupon(reply, 0).
     */
    fun receiveCoupon(token: String, couponId: String, positon: Int) {
        if (checkNetWork()) {
            execute(seckillCouponServiceImpl.receiveCoupon(token, couponId), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onSuccessReceiveCoupon(t, positon)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(
                Utils.getApp().resources.getString(R.string.please_check_the_network_status)
            )
        }
    }

}
