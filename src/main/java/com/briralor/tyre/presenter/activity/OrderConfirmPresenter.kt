/*
 * Runs the order-confirmation screen's network requests. Each public method passes its arguments
 * to the injected order service and subscribes to the returned stream through execute, which is
 * bound to lifecycleProvider. It uses a BaseSubscriber built around mView and hands each emitted
 * result to a matching view callback. Most methods call checkNetWork first and, when it fails,
 * show a short network-status toast instead of sending the request. orderConfirm and submitOrder
 * skip that check and do not call showLoading. pay and orderPay report through the same
 * onSuccessPay callback, together with the order number they were given.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.OrderConfirmView
import com.briralor.tyre.net.data.ConfirmOrder
import com.briralor.tyre.net.data.OrderResult
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.PresaleProductConfirmData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderServiceImpl
import javax.inject.Inject

class OrderConfirmPresenter @Inject constructor() : BasePresenter<OrderConfirmView>() {
    /**
     * Filled in by injection. Because it is lateinit, calling any request method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    /**
     * Fetches the confirmation data for a cart-based order. It sends the request right away, with
     * no network check and no loading indicator.
     */
    fun orderConfirm(
        token: String,
        address_id: String,
        couponno: String,
        cartid: String,
        orderType: Int,
        memberid: String
    ) {
        orderServiceImpl.orderConfirm(
            token, address_id, couponno, cartid, orderType,memberid
        )
            .execute(object : BaseSubscriber<ConfirmOrder>(mView) {
                // Unlike the methods from getPresaleOrderInfo onward, this does not call
                // super.onNext. Any handling in BaseSubscriber.onNext is skipped here, and the
                // value goes straight to the view.
                override fun onNext(t: ConfirmOrder) {
                    mView.onSuccessInfo(t)
                }

                // Adds nothing beyond the base class, so error reporting for this request is left
                // entirely to BaseSubscriber.onError.
                override fun onError(e: Throwable) {
                    super.onError(e)

                }
            }, lifecycleProvider)
    }

    /**
     * Submits a cart order, with paymethod and orderType as Int values. The service emits a
     * String, which is passed unchanged to onSuccessSubmit.
     */
    fun submitOrder(
        token: String,
        address_id: String,
        couponno: String,
        paymethod: Int,
        remark: String,
        cartid: String,
        orderType: Int
    ) {
        orderServiceImpl.submitOrder(
            token,
            address_id,
            couponno,
            paymethod,
            remark,
            cartid,
            orderType
        )
            .execute(object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onSuccessSubmit(t)
                }

            }, lifecycleProvider)
    }

    /**
     * Pays for an existing order. The view receives the PayData paired with the orderNo argument,
     * so the response is matched to the order that was requested.
     */
    fun pay(token: String, orderNo: String, paymethod: Int) {
        if (checkNetWork()) {
            // The fourth argument is always the fixed string "0" here. Callers cannot change it.
            orderServiceImpl.pay(token, orderNo, paymethod,"0")
                .execute(object : BaseSubscriber<PayData>(mView) {
                    override fun onNext(t: PayData) {
                        mView.onSuccessPay(t,orderNo)
                    }
                }, lifecycleProvider)
        } else {
            // Resolves the text through the application context before showing it. The other
            // methods pass the resource id to showShort directly, but both show the same string
            // resource.
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    fun getPresaleOrderInfo(token: String, id: String, num: String, couponno: String) {
        if (checkNetWork()) {
            // Shows the loading indicator before the request is subscribed.
            mView.showLoading()
            orderServiceImpl.getPresaleOrderInfo(token, id, num, couponno)
                .execute(
                    object : BaseSubscriber<PresaleProductConfirmData>(mView) {
                        override fun onNext(t: PresaleProductConfirmData) {
                            super.onNext(t)
                            mView.onSuccessPresaleInfo(t)
                        }
                    }, lifecycleProvider
                )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * Submits a presale order, with every field passed as a String. The service arguments put
     * consigneeTel before consigneeName, while submitNormalOrder passes name before tel. Keep each
     * call in the order of its own service method, or the two values will be swapped.
     */
    fun submitPresaleOrder(
        token: String,
        addressId: String,
        couponNo: String,
        paymethod: String,
        remark: String,
        id: String,
        num: String,
        is_self_pickup: String,
        consigneeTel: String,
        consigneeName: String,
        consigneeWareId: String
    ) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.submitPresaleOrder(
                token,
                addressId,
                couponNo,
                paymethod,
                remark,
                id,
                num,
                is_self_pickup,
                consigneeTel,
                consigneeName,
                consigneeWareId
            )
                .execute(object : BaseSubscriber<OrderResult>(mView) {
                    override fun onNext(t: OrderResult) {
                        super.onNext(t)
                        mView.onSuccessPresaleSubmit(t)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * Loads the available pay types for an order. onSuccessPayType receives the list together with
     * the orderno and type that were requested, so the view can tell which order and type the list
     * belongs to.
     */
    fun getV4PayType(
        token: String,
        orderno: String,
        version: String,
        type: String,
    ) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.getV4PayType(token, orderno, version, type)
                .execute(object : BaseSubscriber<List<PayType>>(mView) {
                    override fun onNext(t: List<PayType>) {
                        super.onNext(t)
                        mView.onSuccessPayType(t,orderno,type)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * Pays through a different service endpoint than pay, with paymethod, money and orderType as
     * Strings. It reports through the same onSuccessPay callback, so the view handles both payment
     * paths alike.
     */
    fun orderPay(
        token: String,
        orderNo: String,
        paymethod: String,
        money: String,
        orderType: String
    ) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.orderPay(token, orderNo, paymethod, money, orderType)
                .execute(object : BaseSubscriber<PayData>(mView) {
                    override fun onNext(t: PayData) {
                        super.onNext(t)
                        mView.onSuccessPay(t,orderNo)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * Submits an ordinary cart order, including the miaoshaId and memberId fields. Here
     * consigneeName comes before consigneeTel, the reverse of submitPresaleOrder.
     */
    fun submitNormalOrder(
        token: String,
        addressId: String,
        couponNo: String,
        payMethod: String,
        remark: String,
        cartId: String,
        miaoshaId: String,
        memberId: String,
        is_self_pickup: String,
        consigneeName: String,
        consigneeTel: String,
        consigneeWareId: String
    ) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.submitNormalOrder(
                token,
                addressId,
                couponNo,
                payMethod,
                remark,
                cartId,
                miaoshaId,
                memberId,
                is_self_pickup,
                consigneeName,
                consigneeTel,
                consigneeWareId
            )
                .execute(object : BaseSubscriber<OrderResult>(mView) {
                    override fun onNext(t: OrderResult) {
                        super.onNext(t)
                        mView.onSuccessSubmitNormalOrder(t)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * Loads confirmation data for a product found by secondId. It reuses PresaleProductConfirmData
     * and onSuccessPresaleInfo, so the view cannot tell this response from a presale one by
     * callback alone.
     */
    fun getSecondConfirmInfo(token: String, secondId: String, num: String, couponNo: String) {
        if (checkNetWork()) {
            mView.showLoading()
            orderServiceImpl.getSecondConfirmInfo(token, secondId, num, couponNo)
                .execute(object : BaseSubscriber<PresaleProductConfirmData>(mView) {
                    override fun onNext(t: PresaleProductConfirmData) {
                        super.onNext(t)
                        mView.onSuccessPresaleInfo(t)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
    /**
     * Submits an order by productId. The service arguments start with productId and num and then
     * addressId, which differs from the address-first order of submitPresaleOrder. The result goes
     * to onSuccessSubmitSecondOrder.
     */
    fun submitSecondProductOrder(token: String,productId:String,num:String,addressId:String,remark:String,paymethod:String,couponno:String,is_self_pickup: String,
                                 consignee_name: String,
                                 consignee_tel: String,
                                 consignee_wareid: String){
        if (checkNetWork()){
            mView.showLoading()
            orderServiceImpl.submitSecondProductOrder(
                token, productId, num, addressId, remark, paymethod, couponno,is_self_pickup,consignee_name,consignee_tel,consignee_wareid
            )
                .execute(object :BaseSubscriber<OrderResult>(mView){
                    override fun onNext(t: OrderResult) {
                        super.onNext(t)
                        mView.onSuccessSubmitSecondOrder(t)
                    }
                },lifecycleProvider)
        }else{
            // Same network-failure path as the other guarded methods: no request is sent and only
            // a toast is shown.
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
