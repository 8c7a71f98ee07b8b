/*
 * Runs the shopping cart screen. Each user action becomes a call on the injected
 * ShopCarServiceImpl, and the result goes back to a ShopCarAvView callback. Every method follows
 * the same path: the service returns a stream, apply hands it to execute together with a
 * BaseSubscriber built on mView and with lifecycleProvider, and onNext passes the payload to the
 * view. The v4 methods and two of the older ones first call checkNetWork and show a short toast
 * instead of calling the service when it fails. The v4 methods also call showLoading before
 * sending the request.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.ShopCarAvView
import com.briralor.tyre.net.data.ShopCarInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ShopCarServiceImpl
import javax.inject.Inject

/**
 * 购物车
 */
class ShopCarAvPresenter @Inject constructor() : BasePresenter<ShopCarAvView>() {

    /**
     * This field is set by the injector after construction, so no method may run before injection
     * has happened, or the lateinit access throws.
     */
    @Inject
    lateinit var shopCarServiceImpl: ShopCarServiceImpl

    //获取购物车数据
    fun getShopCarList(token: String) {
        // Inside apply, this is the stream the service returned, so execute receives that stream,
        // the subscriber and lifecycleProvider together.
        shopCarServiceImpl.getShopCarList(token).apply {
            execute(this, object : BaseSubscriber<ShopCarInfo>(mView) {
                override fun onNext(t: ShopCarInfo) {
                    // The whole ShopCarInfo goes to the view unchanged, and the presenter keeps no
                    // copy of the cart.
                    mView.onSuccessShopCarList(t)
                }
            }, lifecycleProvider)
        }
    }

    //清空购物车
    fun clearShopCar(token: String) {
        shopCarServiceImpl.clearShopCar(token).apply {
            execute(this, object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onClearShopCar(t)
                }
            }, lifecycleProvider)
        }
    }

    //设置某件商品选中状态
    fun productCheckedEdit(token: String, ids: List<String>, checked: Int) {
        // The ids and checked values are passed through as given, and an empty list is not
        // filtered here.
        shopCarServiceImpl.productCheckEdit(token, ids, checked).apply {
            execute(this, object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onSuccessChecked(t)
                }
            }, lifecycleProvider)
        }
    }

    //删除购物车某件商品
    fun deleteSingleProduct(token: String, productId: String, specId: String, position: Int, wareid: String, orderType: Int) {
        // When checkNetWork fails, no request is made and the view gets no callback, only the
        // toast.
        if (checkNetWork()) {
            shopCarServiceImpl.deleteSingleProduct(token, productId, specId, wareid, orderType).apply {
                execute(this, object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        // position is never sent to the service; the subscriber captures it so the
                        // view learns which row the reply belongs to.
                        mView.onSuccessDelete(t, position)
                    }
                }, lifecycleProvider)
            }
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    //修改某件商品数量
    fun editProductNum(token: String, productId: String, specId: String, num: String, wareId: String, orderType: Int) {
        // num stays a String and is passed on without parsing or range checks.
        shopCarServiceImpl.productNumEdit(token, productId, specId, num, wareId, orderType).apply {
            execute(this, object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                }
            }, lifecycleProvider)
        }
    }

    //获取购物车合计
    fun getShopCarTotalPrice(token: String) {
        if (checkNetWork()) {
            shopCarServiceImpl.getShopCarTotalPrice(token).apply {
                execute(this, object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        mView.onSuccessTotalPrice(t)
                    }
                }, lifecycleProvider)
            }
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * V4设置多个商品的选中状态
     */
    fun v4ProductCheckEdit(token:String,checked:Int,cartids:List<String>){
        if (checkNetWork()) {
            // showLoading runs only after the network check passes, so an offline tap shows the
            // toast without a loading indicator.
            mView.showLoading()
            shopCarServiceImpl.v4ProductCheckEdit(token,checked,cartids).apply {
                execute(this, object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        // The v4 subscribers call super.onNext before the view callback, so the
                        // BaseSubscriber handling of the value runs first.
                        super.onNext(t)
                        mView.onSuccessChecked(t)
                    }
                }, lifecycleProvider)
            }
        } else {
            // Here the toast receives the string resource id directly, while the older methods
            // resolve the string through the application resources first.
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * V4删除cartIds对应的购物车商品
     */
    fun V4DeleteAllProduct(token:String,cartIds: String){
        if (checkNetWork()) {
            mView.showLoading()
            // cartIds is a single String handed unchanged to V4DeleteSingleProduct, and success is
            // reported through onSuccessDeleteAll rather than onSuccessDelete.
            shopCarServiceImpl.V4DeleteSingleProduct(token,cartIds).apply {
                execute(this, object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onSuccessDeleteAll(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, lifecycleProvider)
            }
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * V4修改购物车商品数量
     */
    fun v4ProductNumEdit(token:String,num:String,cartid:String,position:Int){
        if (checkNetWork()) {
            mView.showLoading()
            shopCarServiceImpl.v4ProductNumEdit(token,num,cartid).apply {
                execute(this, object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // num and position come from the caller's arguments, not from the reply,
                        // so the view gets the requested quantity and row next to the server's
                        // string.
                        mView.onSuccessEditNum(t,num,position)
                    }
                }, lifecycleProvider)
            }
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
