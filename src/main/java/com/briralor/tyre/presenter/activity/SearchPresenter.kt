/*
 * Runs product searches and spec lookups for a SearchView. Each method passes three things to
 * execute: an Observable from the injected ProductServiceImpl, a BaseSubscriber built on mView,
 * and lifecycleProvider. The subscriber's onNext then hands the result to the matching view
 * callback. Both search methods report to onSuccessSearch, so the view treats a page from either
 * endpoint the same way.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SearchView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SpecInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import javax.inject.Inject

class SearchPresenter @Inject constructor() : BasePresenter<SearchView>() {

    /**搜索商品实现类*/
    @Inject
    lateinit var productServiceImpl: ProductServiceImpl

    /**搜索商品*/
    fun searchProduct(
        token: String, kw: String?, brandid: List<String>, spec_id: String, page: Int,
        is_speed: Int, is_more: Int, is_warehouse: Int, is_home: Int, is_brand: Int
    ) {
        // The service call takes page before spec_id, the reverse of this method's own parameter
        // order, so the arguments are reordered when passed on.
        execute(
            productServiceImpl.getGoodsList(token, kw, brandid, page, spec_id, is_speed, is_more, is_warehouse,
                is_home, is_brand),
            object : BaseSubscriber<PageData<Product>>(mView) {
                override fun onNext(t: PageData<Product>) {
                    mView.onSuccessSearch(t)
                }
            },
            lifecycleProvider
        )
    }

    /**获取规格参数*/
    fun getSpec(token: String) {
        // When checkNetWork returns false, no request is made. Only a short toast with the
        // network-status string is shown, and the view gets no callback.
        if (checkNetWork()) {
            execute(
                productServiceImpl.getSpec(token),
                object : BaseSubscriber<List<SpecInfo>>(mView) {
                    override fun onNext(t: List<SpecInfo>) {
                        mView.onSuccessSpec(t)
                    }
                },
                lifecycleProvider
            )
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**搜索商品 - v4*/
    fun getV4GoodsList(
        token: String, kw: String?, brandid: List<String>, page: Int, spec_id: String,
        is_speed: Int, is_more: Int, is_warehouse: Int, is_home: Int, is_brand: Int
    ) {
        // Takes the same parameters as searchProduct but calls the v4 endpoint. Results go to the
        // same onSuccessSearch callback, so the caller chooses the endpoint only by which method
        // it invokes.
        execute(
            productServiceImpl.getV4GoodsList(token, kw, brandid, page, spec_id, is_speed, is_more, is_warehouse,
                is_home, is_brand),
        object : BaseSubscriber<PageData<Product>>(mView) {
            override fun onNext(t: PageData<Product>) {
                mView.onSuccessSearch(t)
            }
        },
        lifecycleProvider
        )
    }

}
