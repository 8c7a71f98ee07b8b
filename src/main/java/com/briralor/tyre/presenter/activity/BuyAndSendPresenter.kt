/*
 * Loads banner data and a paged product list for the buy-and-send promotion through the product
 * service. Both methods follow the same steps: check the network, show loading, run the request
 * with a BaseSubscriber on mView tied to lifecycleProvider, call super.onNext, then pass the
 * result to a dedicated view callback. Offline, a toast built from the app's resources is shown
 * instead.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.BuyAndSendView
import com.briralor.tyre.net.data.BuyAndSendBanner
import com.briralor.tyre.net.data.BuyAndSendProduct
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl

import javax.inject.Inject

/**
 *<p>
 * 买 一 送:
 */
class BuyAndSendPresenter @Inject constructor() : BasePresenter<BuyAndSendView>() {
    @Inject
    lateinit var productService: ProductServiceImpl

    /**
    *<p>
    * 买一送产品详情
     * @param token
    */
    fun getBuyAndSendProductDetail(token: String) {
        // Although named as a product detail call, the service returns a BuyAndSendBanner, which
        // goes to onSuccessBanner.
        if (checkNetWork()) {
            mView.showLoading()
            execute(
                productService.getBuyAndSendProductDetail(token),
                object : BaseSubscriber<BuyAndSendBanner>(mView) {
                    override fun onNext(t: BuyAndSendBanner) {
                        super.onNext(t)
                        mView.onSuccessBanner(t)
                    }
                },
                lifecycleProvider
            )
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**
    *<p>
    * 买一送具体产品列表
     * @param token
     * @param buyId
     * @param page
    */
    fun getBuyAndSendProductList(token: String, buyId: String, page: Int) {
        if (checkNetWork()) {
            mView.showLoading()
            // buyId and page are passed unchanged; the presenter keeps no paging state, so the
            // view must track which page to request next.
            execute(productService.getBuyAndSendProductList(token, buyId, page),
                object : BaseSubscriber<PageData<BuyAndSendProduct>>(mView) {
                    override fun onNext(t: PageData<BuyAndSendProduct>) {
                        super.onNext(t)
                        mView.onSuccessBuyAndSendProduct(t)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }
}
