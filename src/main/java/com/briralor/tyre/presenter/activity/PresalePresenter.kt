/*
 * Fetches one page of presale products for a token, keyword and page number and hands the result
 * to PresaleView. If checkNetWork fails, it shows a network toast instead. Otherwise it calls
 * showLoading and subscribes through execute with the presenter's lifecycleProvider.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.PresaleView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.PresaleProduct
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import javax.inject.Inject

class PresalePresenter @Inject constructor() : BasePresenter<PresaleView>() {
    /**
     * Filled by field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var productService: ProductServiceImpl

    /**
     * 获取预售产品列表
     * */
    fun getPreSaleProductList(token: String, keyword: String, page: Int) {
        if (checkNetWork()) {
            mView.showLoading()
            productService.getPreSaleProductList(token, keyword, page).execute(
                object : BaseSubscriber<PageData<PresaleProduct>>(mView) {
                    override fun onNext(t: PageData<PresaleProduct>) {
                        // The base onNext runs before the view callback.
                        super.onNext(t)
                        mView.onSuccessPreList(t)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
