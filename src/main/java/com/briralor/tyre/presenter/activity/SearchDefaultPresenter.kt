/*
 * Loads ZiMuInfo entries and a BrandInfo list for SearchDefaultView, passing each result to its
 * own view callback. Both requests are gated by checkNetWork and subscribed through execute with
 * lifecycleProvider, and neither calls showLoading or super.onNext.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SearchDefaultView
import com.briralor.tyre.net.data.BrandInfo
import com.briralor.tyre.net.data.ZiMuInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import javax.inject.Inject

class SearchDefaultPresenter @Inject constructor() : BasePresenter<SearchDefaultView>() {

    /**
     * Filled by field injection; both requests use this ProductServiceImpl.
     */
    @Inject
    lateinit var service: ProductServiceImpl

    fun getBrandZiMu(token: String) {
        if (checkNetWork()) {
            service.getBrandZiMu(token).execute(object : BaseSubscriber<List<ZiMuInfo>>(mView) {
                override fun onNext(t: List<ZiMuInfo>) {
                    mView.onSuccessZM(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * kw is forwarded to getBrandList as a whole list. This method has no else branch, so when
     * offline it shows no toast and makes no view callback.
     */
    fun getBrandList(token: String, kw: List<String>) {
        if (checkNetWork()) {
            service.getBrandList(token, kw).execute(object : BaseSubscriber<List<BrandInfo>>(mView) {
                override fun onNext(t: List<BrandInfo>) {
                    mView.onSuccessBrand(t)
                }
            }, lifecycleProvider)
        }
    }


}
