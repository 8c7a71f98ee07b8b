/*
 * Shopping-cart presenter: each method passes a ShopCarServiceImpl request to execute, together
 * with lifecycleProvider and a BaseSubscriber bound to mView. That subscriber's onNext forwards
 * the result to the matching ShopCarView callback. The older edit and delete calls identify an
 * item by productId, specification or spec id, warehouse id and order type, while the v4 variants
 * use only cart ids. The v4 methods and the delete and total-price calls check checkNetWork()
 * first and show a toast instead of sending.
 */
package com.briralor.tyre.presenter.fragment

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.fragment.ShopCarView
import com.briralor.tyre.net.data.ShopCarInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ShopCarServiceImpl

import javax.inject.Inject

/**
 * 购物车的
 */
class ShopCarPresenter @Inject constructor() : BasePresenter<ShopCarView>() {

    /**
     * Field-injected after construction, so it is only usable once the injector has run; every
     * method here dereferences it.
     */
    @Inject
    lateinit var shopCarServiceImpl: ShopCarServiceImpl

    /**
     * 获取车的list
     */
    fun getShopCarList(token: String) {
        // The list result goes to the view unchanged, and this call does not check the network
        // first, unlike the delete and price calls.
        execute(shopCarServiceImpl.getShopCarList(token), object : BaseSubscriber<ShopCarInfo>(mView) {
            override fun onNext(t: ShopCarInfo) {
                mView.onSuccessShopCarList(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 清空购物车
     */
    fun clearShopCar(token: String) {
        execute(shopCarServiceImpl.clearShopCar(token), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                mView.onClearShopCar(t)
            }
        }, lifecycleProvider)
    }


    /**
     * 编辑数量
     */
    fun productNumEdit(token: String, productId: String, specification: String, num: String, position: Int, wareId: String, order_type: Int) {
        // Only the service call uses productId, specification, wareId and order_type. num and
        // position come back to the view with the response, so num "3" with position 2 lets it
        // update the third row.
        execute(shopCarServiceImpl.productNumEdit(token, productId, specification, num, wareId, order_type), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                mView.onSuccessEditNum(t, num, position)
            }
        }, lifecycleProvider)
    }

    /**
     * v4版本编辑数量
     */
    fun v4ProductNumEdit(token: String, num: String, cartid: String, position: Int) {
        // When checkNetWork() is false nothing is sent and showLoading is not called, so there is
        // no loading state to close on that path.
        if (checkNetWork()) {
            mView.showLoading()
            execute(shopCarServiceImpl.v4ProductNumEdit(token, num, cartid), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    // Unlike the non-v4 subscribers, the v4 ones call the BaseSubscriber onNext
                    // before forwarding the result.
                    super.onNext(t)
                    mView.onSuccessEditNum(t, num, position)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * 编辑checked
     */
    fun productCheckedEdit(token: String, ids: List<String>, checked: Int) {
        // All ids are sent as one list with a single checked value that applies to every one of
        // them.
        execute(shopCarServiceImpl.productCheckEdit(token, ids, checked), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                mView.onSuccessChecked(t)
            }
        }, lifecycleProvider)
    }

    /**
     * v4checked
     */
    fun v4ProductCheckEdit(token: String, checked: Int, cartids: List<String>) {
        if (checkNetWork()) {
            mView.showLoading()
            execute(shopCarServiceImpl.v4ProductCheckEdit(token, checked, cartids), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    mView.onSuccessChecked(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }


    }

    /**
     * 删除单独的产品
     */
    fun deleteSingleProduct(token: String, productId: String, specId: String, position: Int, wareid: String, order_type: Int) {
        if (checkNetWork()) {
            execute(shopCarServiceImpl.deleteSingleProduct(token, productId, specId, wareid, order_type), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onSuccessDelete(t, position)
                }
            }, lifecycleProvider)
        } else {
            // Here the string is resolved through the application resources before it is shown,
            // whereas the v4 branches pass the resource id directly.
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }

    }

    /**
     * v4 删除
     */
    fun V4DeleteSingleProduct(token: String, cartids: String, position: Int) {
        if (checkNetWork()) {
            mView.showLoading()
            execute(shopCarServiceImpl.V4DeleteSingleProduct(token, cartids), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // position is not sent to the server; it is handed back to the view with the
                    // response to point at the removed row.
                    mView.onSuccessDelete(t, position)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }

    }

    /**
     * v4 删除勾选的商品，用同一个删除接口传入它们的cartIds
     */
    fun V4DeleteAllProduct(token: String, cartIds: String) {


        if (checkNetWork()) {
            mView.showLoading()
            execute(shopCarServiceImpl.V4DeleteSingleProduct(token, cartIds), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // Several items deleted through the same endpoint are reported through
                    // onSuccessDeleteAll with no position, so no single row index reaches the
                    // view.
                    mView.onSuccessDeleteAll(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }


    }

    /**
     * 获取车的总价格
     */
    fun getShopCarTotalPrice(token: String) {
        if (checkNetWork()) {
            execute(shopCarServiceImpl.getShopCarTotalPrice(token), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    // The total is delivered as the raw response string, and any parsing is left
                    // to the view.
                    mView.onSuccessTotalPrice(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }


}
