/*
 * Loads a page of orders, confirms receipt of an order or cancels one, each through orderService.
 * Every method checks checkNetWork, calls showLoading and then runs the request through execute
 * with lifecycleProvider. Each subscriber calls hideLoading in both onNext and onError, so loading
 * is closed whether the call succeeds or fails. confirmOrder and cancelOrder hand the caller's
 * position back with the server's string, letting the view update that row.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.OrderManagerView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderManagerServiceImpl
import javax.inject.Inject

/**
 * 订单相关（列表等） Presenter
 */
class OrderManagerPresenter @Inject constructor() : BasePresenter<OrderManagerView>() {

    /**
     * Injected by field injection; it must be set before any method runs.
     */
    @Inject
    lateinit var orderService: OrderManagerServiceImpl

    /**
     *      【获取订单列表】
     */
    fun getOrderList(token: String, memberId: String, status: Int, page: Int) {
        if (checkNetWork()) {
            mView.showLoading()
            // status and page go to the server unchanged; this presenter keeps no page count
            // between calls.
            orderService.getOrderManagerList(token, memberId, status, page)
                    .execute(object : BaseSubscriber<PageData<Order>>(mView) {
                        override fun onNext(t: PageData<Order>) {
                            // Loading is hidden before the page is delivered, so the view's
                            // callback starts with loading already closed.
                            mView.hideLoading()
                            mView.onSuccessOrderList(t)
                        }

                        override fun onError(e: Throwable) {
                            // The base error handling runs first, then loading is closed.
                            super.onError(e)
                            mView.hideLoading()
                        }
                    }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }


    /**
     * 订单收货
     */
    fun confirmOrder(token: String, orderno: String, position: Int) {
        if (checkNetWork()) {
            mView.showLoading()
            // The server's reply arrives as a plain String and is passed on without parsing.
            orderService.confirmOrder(token, orderno).execute(object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.hideLoading()
                    // position is never sent to the server; it only comes back to the view with
                    // the result.
                    mView.onSuccessConfirmReceiverOrder(t, position) //确认收货成功
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.hideLoading()
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(token: String, orderno: String, position: Int) {
        if (checkNetWork()) {
            mView.showLoading()
            // Same pattern as confirmOrder: loading is closed on both success and error, and
            // position comes back to the view.
            orderService.cancelOrder(token, orderno).execute(object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.hideLoading()
                    mView.onSuccessCancelOrder(t, position)//取消成功
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.hideLoading()
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }


}
