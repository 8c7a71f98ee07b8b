/*
 * Loads one product's details and adds items to the shopping cart, passing each service result to
 * ProductDetailView through a BaseSubscriber run by execute with lifecycleProvider. Only
 * addShopCar checks the network first; getProductDetail sends its request without that check.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.ProductDetailView
import com.briralor.tyre.net.data.ProductDetail
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import javax.inject.Inject

class ProductDetailPresenter @Inject constructor() : BasePresenter<ProductDetailView>() {

    @Inject
    lateinit var productServiceImpl: ProductServiceImpl

    //获取产品详情
    fun getProductDetail(token: String, productid: String, pici: String, orderType: Int) {
        // There is no checkNetWork or showLoading here, and onNext skips super.onNext, so on
        // success the view receives only onSuccessProductDetail.
        productServiceImpl.getProductDetail(token, productid, pici, orderType).execute(object :
            BaseSubscriber<ProductDetail>(mView) {
            override fun onNext(t: ProductDetail) {
                mView.onSuccessProductDetail(t)

            }

            // Runs the base error handling first, then logs a debug line; this override makes no
            // view callback of its own.
            override fun onError(e: Throwable) {
                super.onError(e)
                LogUtils.d("网络请求发生错误")
            }
        }, lifecycleProvider)
    }

    //添加购物车
    fun addShopCar(
        token: String,
        productId: String,
        specification: String,
        num: String,
        stockId: Int,
        orderType: Int,
        pici: String
    ) {
        if (checkNetWork()) {
            productServiceImpl.addShopCar(
                token,
                productId,
                specification,
                num,
                stockId,
                orderType,
                pici
            ).execute(object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onSuccessAddShopCar(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, lifecycleProvider)
        } else {
            // When offline, the message is a literal string rather than the string resource that
            // the other presenters use.
            ToastUtils.showShort("检查网络环境")
        }
    }
}
