/*
 * Backs the presale order list: it fetches pages of orders filtered by status and cancels or
 * confirms receipt of a single order, all through OrderServiceImpl. Each call checks the network,
 * shows loading and hands the result to its own view callback; offline, only a toast appears. The
 * list position plays no part in the request and is only echoed back so the view can update that
 * row.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.PresaleOrderManagerView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderServiceImpl
import javax.inject.Inject

class PresaleOrderManagerPresenter @Inject constructor() : BasePresenter<PresaleOrderManagerView>() {

    /**
     * This is lateinit and filled by field injection, so no method may run before injection
     * completes.
     */
    @Inject
    lateinit var orderService: OrderServiceImpl

    /**
     * page and status go to the service exactly as given; the presenter does no range check on
     * either.
     */
    fun getPresaleOrderList(token: String, page: Int, status: Int) {
        if (checkNetWork()) {
            mView.showLoading()
            orderService.getPresaleOrderList(token, page,status).execute(
                object : BaseSubscriber<PageData<Order>>(mView) {
                    override fun onNext(t: PageData<Order>) {
                        super.onNext(t)
                        mView.onSuccessOrderList(t)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * position is captured by the subscriber and returned to onSuccessCancel together with the
     * service's String result.
     */
    fun presaleOrderCancel(token: String, orderNo:String,position:Int) {
        if (checkNetWork()) {
            mView.showLoading()
            orderService.presaleOrderCancel(token, orderNo).execute(
                object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onSuccessCancel(t,position)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * Follows the same pattern as the cancel method, with the result and position going to
     * onSuccessReceiver.
     */
    fun presaleOrderRecevier(token: String, orderNo:String,position:Int) {
        if (checkNetWork()) {
            mView.showLoading()
            orderService.presaleOrderRecevier(token, orderNo).execute(
                object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onSuccessReceiver(t,position)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
