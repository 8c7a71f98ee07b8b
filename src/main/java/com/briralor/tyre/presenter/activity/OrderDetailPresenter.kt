/*
 * Fetches order details and drives payment for one order, sending each server reply on to the
 * OrderDetailView held in mView. Every method asks orderServiceImpl for a stream and runs it
 * through execute with a BaseSubscriber built on mView and the inherited lifecycleProvider, and
 * each onNext hands the result to one view callback. All methods except getOrderDetailInfo first
 * call checkNetWork. When it reports no network, they show a toast and send no request, so no view
 * callback fires.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.OrderDetailView
import com.briralor.tyre.net.data.OrderDetailInfo
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayState
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderServiceImpl
import javax.inject.Inject

class OrderDetailPresenter @Inject constructor() : BasePresenter<OrderDetailView>() {

    /**
     * Filled by field injection after construction; calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    /**
     *  获取订单详情
     */
    fun getOrderDetailInfo(token: String, orderId: String) {
        // Unlike the other methods here, this one neither checks the network nor calls showLoading
        // before sending the request.
        orderServiceImpl.orderDetail(token, orderId).execute(object : BaseSubscriber<OrderDetailInfo>(mView) {
            override fun onNext(t: OrderDetailInfo) {
                mView.onSuccessOrderInfo(t)
            }
        }, lifecycleProvider)
    }

    /**
     *  支付
     */
    fun pay(token: String, orderNo: String, paymethod: Int) {
        // When offline, the only feedback is the toast below; the view gets no callback, so it
        // must not wait for one.
        if (checkNetWork()) {
            // The fourth argument is always the literal "0"; callers cannot choose it.
            orderServiceImpl.pay(token, orderNo, paymethod, "0").execute(object : BaseSubscriber<PayData>(mView) {
                override fun onNext(t: PayData) {
                    // Passes the request's orderNo and paymethod back with the result, so the view
                    // gets them without keeping its own copy.
                    mView.onSuccessPay(t, orderNo, paymethod)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    /**
     *  支付状态查询
     */
    fun payState(token: String, orderNo: String) {
        if (checkNetWork()) {
            orderServiceImpl.payState(token, orderNo).execute(object : BaseSubscriber<PayState>(mView) {
                override fun onNext(t: PayState) {
                    // The PayState goes to the view unchanged; this presenter does no polling or
                    // retry.
                    mView.onSuccessPayFinish(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    /**
     *  获取支付类型
     */
    fun getPayType(token: String, orderNo: String) {
        if (checkNetWork()) {
            orderServiceImpl.getPayType(token, orderNo).execute(object : BaseSubscriber<List<PayType>>(mView) {
                override fun onNext(t: List<PayType>) {
                    // The orderNo is passed back alongside the list of pay types.
                    mView.onSuccessPayType(t, orderNo)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * 获取预售订单详情
     * @param token
     * @param id 订单ID
     */
    fun getPresaleOrderDetail(token: String, id: String) {
        if (checkNetWork()) {
            // Loading is shown only after the network check passes, so the offline path never
            // leaves a loading state open.
            mView.showLoading()
            orderServiceImpl.getPresaleOrderDetail(token, id).execute(object : BaseSubscriber<OrderDetailInfo>(mView) {
                override fun onNext(t: OrderDetailInfo) {
                    // Runs the base subscriber's own onNext handling before passing the result to
                    // the view.
                    super.onNext(t)
                    mView.onSuccessOrderInfo(t)
                }
            }, lifecycleProvider)
        } else {
            // Uses the resource-id overload of showShort, which gives the same text as the
            // getString form in the other methods.
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * 获取二次购订单详情
     * @param token
     * @param id 订单ID
     */
    fun getSecondOrderDetail(token: String, id: String) {
        if (checkNetWork()) {
            mView.showLoading()
            // Same flow as getPresaleOrderDetail against a different endpoint. Both report through
            // onSuccessOrderInfo, so the view cannot tell which request answered.
            orderServiceImpl.getSecondOrderDetail(token, id).execute(object : BaseSubscriber<OrderDetailInfo>(mView) {
                override fun onNext(t: OrderDetailInfo) {
                    super.onNext(t)
                    mView.onSuccessOrderInfo(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
