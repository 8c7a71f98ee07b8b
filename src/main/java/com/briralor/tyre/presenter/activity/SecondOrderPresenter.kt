/*
 * Lists, cancels and confirms receipt of second-hand car orders for a SecondOrderView through the
 * injected OrderServiceImpl. Each method checks the network and calls showLoading. It then passes
 * the service Observable, a BaseSubscriber built on mView and lifecycleProvider to execute. onNext
 * runs super.onNext first and then forwards the result to the view.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SecondOrderView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderServiceImpl
import javax.inject.Inject

class SecondOrderPresenter @Inject constructor() : BasePresenter<SecondOrderView>() {

    @Inject
    lateinit var orderService: OrderServiceImpl

    /**二手车订单列表*/
    fun getV4SecondOrderList(token: String, page: Int, status: Int) {
        if (checkNetWork()){
           // Loading is shown only on the online branch, just before the request is started; the
           // offline branch only toasts.
           mView.showLoading()
            execute(orderService.getV4SecondOrderList(token, page, status),
                object :BaseSubscriber<PageData<Order>>(mView){
                    override fun onNext(t: PageData<Order>) {
                        // super.onNext runs before the view callback, so BaseSubscriber's own
                        // handling of the value happens first.
                        super.onNext(t)
                        mView.onSuccessSecondOrderList(t)
                    }
                },
                lifecycleProvider)
        }else{
            // Here the toast takes the string resource id directly instead of resolving it through
            // Utils.getApp() as the other presenters do.
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**二手车取消订单*/
    fun secondOrderCancel(token: String, orderno: String, position: Int) {
        if (checkNetWork()){
            mView.showLoading()
            execute(orderService.secondOrderCancel(token, orderno),
                object : BaseSubscriber<String>(mView){
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onSuccessCancelSecondOrder(t)
                    }
                },
                lifecycleProvider)
        }else{
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**二手车订单收货*/
    fun secondOrderReceiver(token: String, orderNo: String, position: Int) {
        if (checkNetWork()){
            mView.showLoading()
            execute(orderService.secondOrderReceiver(token, orderNo),
                object : BaseSubscriber<String>(mView){
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // Passes position along with the result, so the view can find which listed
                        // order was marked as received.
                        mView.onSuccessReceiverOrder(t, position)
                    }
                }, lifecycleProvider)
        }else{
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }

    }
}
