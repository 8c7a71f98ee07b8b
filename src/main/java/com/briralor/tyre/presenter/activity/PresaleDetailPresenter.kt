/*
 * Loads one presale product's detail for its screen. With the network available, it shows loading,
 * requests the detail from ProductServiceImpl by token and id, and passes the result to
 * onSuccessDetail; offline, it only shows a network-status toast.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.PresaleDetailView
import com.briralor.tyre.net.data.PreSaleDetailData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import javax.inject.Inject

class PresaleDetailPresenter @Inject constructor(): BasePresenter<PresaleDetailView>() {
    /**
     * This is lateinit, so it must be injected before getPreSaleProductDetail runs.
     */
    @Inject
    lateinit var productService: ProductServiceImpl

    fun getPreSaleProductDetail(token: String, id: String) {
        if (checkNetWork()) {
            mView.showLoading()
            productService.getPreSaleProductDetail(token, id).execute(
                object : BaseSubscriber<PreSaleDetailData>(mView) {
                    override fun onNext(t: PreSaleDetailData) {
                        super.onNext(t)
                        mView.onSuccessDetail(t)
                    }
                }, lifecycleProvider
            )
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
