/*
 * Presenter for the web page screen: it loads the user agreement, privacy agreement and about-us
 * content as WebData, and queries an order's payment state. Each request runs through execute with
 * a BaseSubscriber built on mView and the shared lifecycleProvider, and onNext sends the result to
 * a separate view callback. Only payState checks the network first and shows a toast when offline;
 * the three content loads make their request in every case.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.WebIView
import com.briralor.tyre.net.data.PayState
import com.briralor.tyre.net.data.WebData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderServiceImpl
import com.briralor.tyre.service.impl.WebServiceImpl
import javax.inject.Inject

class WebPresenter @Inject constructor() : BasePresenter<WebIView>() {

    /**
     * Serves the three content pages, while orderServiceImpl serves only the payment-state query.
     */
    @Inject
    lateinit var webServiceImpl: WebServiceImpl

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    /**
     * 获取用户注册协议
     */
    fun getUserAgreement() =
        webServiceImpl.getUserAgreement().execute(
            object : BaseSubscriber<WebData>(mView) {
                // These content methods are expression bodies, so each returns whatever execute
                // returns.
                override fun onNext(t: WebData) {
                    mView.onSuccessUserAgreement(t)
                }
            }, lifecycleProvider
        )

    /**
     * 获取隐私协议
     */
    fun getPrivacyAgreement() =
        webServiceImpl.getPrivacyAgreement().execute(
            object : BaseSubscriber<WebData>(mView) {
                override fun onNext(t: WebData) {
                    mView.onSuccessPrivacyAgreement(t)
                }
            }, lifecycleProvider
        )

    /**
     * 获取关于我们
     */
    fun getAboutUs() =
        webServiceImpl.getAboutUs().execute(
            object : BaseSubscriber<WebData>(mView) {
                override fun onNext(t: WebData) {
                    mView.onSuccessAboutUs(t)
                }
            }, lifecycleProvider
        )

    /**
     * 支付状态
     */
    fun payState(token: String, orderNo: String) {
        // When offline no request is made, so onSuccessPayFinish is not called and the toast is
        // the only feedback.
        if (checkNetWork()) {
            orderServiceImpl.payState(token, orderNo).execute(
                object : BaseSubscriber<PayState>(mView) {
                    override fun onNext(t: PayState) {
                        mView.onSuccessPayFinish(t)
                    }
                }, lifecycleProvider
            )

        } else {
            // Reads the string from the application context rather than an activity.
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }
}
