/*
 * Loads seckill coupons, session lists and per-session product lists, and claims coupons, for a
 * SeckillView. Every method follows one pattern: checkNetWork gates the call, and on success a
 * SeckillCouponServiceImpl Observable, a BaseSubscriber built on mView and lifecycleProvider are
 * passed to execute. That subscriber's onNext forwards the payload to a view callback used by that
 * method alone. Offline, a short network-status toast is shown and nothing is requested.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SeckillView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SeckillBatchData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl
import javax.inject.Inject

class SeckillPresenter @Inject constructor() : BasePresenter<SeckillView>() {

    /**
     * Injected after construction, so it must be set before any method here runs; reading the
     * lateinit property earlier throws.
     */
    @Inject
    lateinit var seckillCouponServiceImpl: SeckillCouponServiceImpl

    /**优惠券列表*/
    fun getCouponList(token: String) {
        if (checkNetWork()){
            execute(
                seckillCouponServiceImpl.getCouponList(token),
                object : BaseSubscriber<List<CouponInfo>>(mView) {
                    override fun onNext(t: List<CouponInfo>) {
                        mView.onSuccessCouponList(t)
                    }
                }, lifecycleProvider
            )
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**抢购 商品列表（区分场次）*/
    fun getSeckillProductList(token: String, kw: String, pici: String, page: Int) {
        if (checkNetWork()){
            execute(
                seckillCouponServiceImpl.getActivityProductList(token, kw, pici, page),
                object : BaseSubscriber<PageData<Product>>(mView) {
                    override fun onNext(t: PageData<Product>) {
                        mView.onSuccessProductList(t)
                    }
                }, lifecycleProvider
            )
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**抢购场次列表*/
    fun getBatchList(token: String){
        // The session list arrives as a List<SeckillBatchData> and is passed whole to
        // onSuccessBatchList, with no filtering or sorting here.
        if (checkNetWork()){
            execute(
                seckillCouponServiceImpl.getActivitySeckillBatch(token),
                object : BaseSubscriber<List<SeckillBatchData>>(mView) {
                    override fun onNext(t: List<SeckillBatchData>) {
                        mView.onSuccessBatchList(t)
                    }
                }, lifecycleProvider
            )
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**抢购 商品列表 热销商品*/
    fun getSeckillHotProduct(token: String, kw: String, pici: String, page: Int){
        // Takes the same arguments as getSeckillProductList but calls the hot-product endpoint. It
        // reports to onSuccessHotProductList, so the view can keep the two product lists apart
        // even for the same kw, pici and page.
        if (checkNetWork()){
            execute(
                seckillCouponServiceImpl.getActivityHotProduct(token, kw, pici, page),
                object : BaseSubscriber<PageData<Product>>(mView){
                    override fun onNext(t: PageData<Product>) {
                        mView.onSuccessHotProductList(t)
                    }
                },lifecycleProvider
            )
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /** 去领取*/
    fun receiveCoupon(token: String, couponId: String){
        // The subscriber is typed String, so the claim response reaches onSuccessReceiveCoupon as
        // raw text.
        if (checkNetWork()){
            execute(
                seckillCouponServiceImpl.receiveCoupon(token, couponId),
                object : BaseSubscriber<String>(mView){
                    override fun onNext(t: String) {
                        mView.onSuccessReceiveCoupon(t)
                    }
                },lifecycleProvider
            )
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }
}
