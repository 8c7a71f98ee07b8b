/*
 * Drives the payment screen: each public method checks the network, asks OrderServiceImpl for
 * order details, the user saldo, payment types or a payment, and forwards the one result to the
 * matching PayView callback. When offline, no request is made and only a network-status toast
 * appears. The three detail lookups share the orderDetail callback, and both payment calls share
 * onPay, so the view cannot tell which request produced a given result.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.PayView
import com.briralor.tyre.net.data.OrderDetailInfo
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.UserSaldo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderServiceImpl
import javax.inject.Inject

class PayPresenter @Inject constructor() : BasePresenter<PayView>() {
    /**
     * Field-injected after construction; because it is lateinit, calling any method before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl
    /**
     * Looks an order up by its number without calling showLoading first, unlike the later detail
     * methods, and hands the result to orderDetail.
     */
    fun getOrderDetail(token: String, orderNo: String){
        if (checkNetWork()) {
            orderServiceImpl.orderDetail(token, orderNo).execute(object :
                BaseSubscriber<OrderDetailInfo>(mView) {
                override fun onNext(t: OrderDetailInfo) {
                    mView.orderDetail(t)
                }
            }, lifecycleProvider)
        } else {
            // The message is resolved through the application context here, while the later
            // methods pass the resource id straight to ToastUtils; both show the same string.
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * paymethod is an Int here, whereas orderPay takes it as a String together with an orderType;
     * both deliver PayData to onPay.
     */
    fun pay(token: String, orderNo: String,paymethod:Int,money: String) {
        if (checkNetWork()) {
            orderServiceImpl.pay(token, orderNo,paymethod,money).execute(object :
                BaseSubscriber<PayData>(mView) {
                override fun onNext(t: PayData) {
                    mView.onPay(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }


    /**
     * Only the token is needed, and the result goes to the view's getUserSaldo callback without a
     * loading indicator.
     */
    fun getUserSaldo(token: String){
        if (checkNetWork()) {
            orderServiceImpl.getUserSaldo(token).execute(object :
                BaseSubscriber<UserSaldo>(mView) {
                override fun onNext(t: UserSaldo) {
                    mView.getUserSaldo(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * orderno and type are handed back unchanged with the list, so the view knows which order and
     * type the payment types belong to.
     */
    fun getV4PayType(token: String, orderno:String,version:String,type:String) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.getV4PayType(token, orderno,version,type).execute(
                object : BaseSubscriber<List<PayType>>(mView) {
                    override fun onNext(t: List<PayType>) {
                        // From here on, subscribers call super.onNext before notifying the view,
                        // which the first three methods do not do.
                        super.onNext(t)
                        mView.onSuccessPayType(t,orderno,type)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * This is the String-paymethod variant of pay, with an extra orderType sent to the service.
     */
    fun orderPay(token: String, orderNo:String,paymethod:String,money: String,orderType: String) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.orderPay(token, orderNo,paymethod,money,orderType).execute(
                object : BaseSubscriber<PayData>(mView) {
                    override fun onNext(t: PayData) {
                        super.onNext(t)
                        mView.onPay(t)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * Keyed by id rather than order number, and it shares the orderDetail callback with
     * getOrderDetail and getPresaleOrderDetail.
     */
    fun getSecondOrderDetail(token: String, id:String) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.getSecondOrderDetail(token, id).execute(
                object : BaseSubscriber<OrderDetailInfo>(mView) {
                    override fun onNext(t: OrderDetailInfo) {
                        super.onNext(t)
                        mView.orderDetail(t)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    fun getPresaleOrderDetail(token: String, id:String) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.getPresaleOrderDetail(token, id).execute(
                object : BaseSubscriber<OrderDetailInfo>(mView) {
                    override fun onNext(t: OrderDetailInfo) {
                        super.onNext(t)
                        mView.orderDetail(t)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
