/*
 * Supplies the second-hand product list screen with its data: a paged, filtered product list from
 * the product service, and year and specification lists from the order service. The three requests
 * follow the same path. When checkNetWork passes, loading is shown on mView and the service
 * observable runs through execute with a BaseSubscriber tied to lifecycleProvider. Each onNext
 * calls super.onNext and then forwards the result to its own view callback. Offline, only a toast
 * appears. The calls share no state here, so each stands on its own.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SecondProductList
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Specifications
import com.briralor.tyre.net.data.YearData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.OrderServiceImpl
import com.briralor.tyre.service.impl.ProductServiceImpl
import javax.inject.Inject

class SecondProductListPresenter @Inject constructor() :
    BasePresenter<SecondProductList>() {
    /**
     * Both services are field-injected and are usable only once injection into this presenter has
     * completed.
     */
    @Inject
    lateinit var productService: ProductServiceImpl
    @Inject
    lateinit var orderService: OrderServiceImpl

    /**
     * page selects which page to fetch, and the keyword, brand ids, year id and key filters pass
     * through unchanged. The PageData result goes to onSuccessSecondProduct.
     */
    fun getSecondProductList(token: String, page: Int, keyWord: String, branIds: List<String>, yearId: String, key: String) {
        if (checkNetWork()) {
            mView.showLoading()
            productService.getSecondProductList(token, page, keyWord, branIds, yearId, key)
                .execute(object :
                    BaseSubscriber<PageData<HomeProduct>>(mView) {
                    override fun onNext(t: PageData<HomeProduct>) {
                        super.onNext(t)
                        mView.onSuccessSecondProduct(t)
                    }
                }, lifecycleProvider)
        } else {
            // Here the toast takes the string resource id directly rather than resolving the text
            // first.
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    fun getSecondProductYearList(token: String) {
        if (checkNetWork()) {
            mView.showLoading()
            // The year list comes from orderService, not productService, and is delivered to
            // onSuccessSecondYearList.
            orderService.getSecondProductYearList(token)
                .execute(object :
                    BaseSubscriber<List<YearData>>(mView) {
                    override fun onNext(t: List<YearData>) {
                        super.onNext(t)
                        mView.onSuccessSecondYearList(t)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    fun getSecondProductSpecifications(token: String) {
        if (checkNetWork()) {
            mView.showLoading()
            // Each request shows loading on its own, and each subscriber reports to the same
            // mView.
            orderService.getSecondProductSpecifications(token)
                .execute(object :
                    BaseSubscriber<List<Specifications>>(mView) {
                    override fun onNext(t: List<Specifications>) {
                        super.onNext(t)
                        mView.onSuccessSecondProductSpecifications(t)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
