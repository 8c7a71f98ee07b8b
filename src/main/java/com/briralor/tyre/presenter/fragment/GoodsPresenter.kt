/*
 * Sends the goods screen's product-list and spec requests through ProductServiceImpl and hands
 * each result to GoodsFragmentView. Each call wraps its result in a BaseSubscriber built on mView
 * and passes lifecycleProvider to execute. Only getSpec checks the network first.
 */
package com.briralor.tyre.presenter.fragment

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.fragment.GoodsFragmentView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SpecInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import javax.inject.Inject

class GoodsPresenter @Inject constructor() :
    BasePresenter<GoodsFragmentView>() {

    @Inject
    lateinit var productServiceImpl:ProductServiceImpl

    /**
     * All filters reach the service unchanged and in this order. is_home has a default but
     * is_brand after it does not, so a caller who wants the default is_home must pass is_brand by
     * name.
     */
    fun getGoodsList(
        token:String,
        kw:String?,
        brandid:List<String>,
        page:Int,
        spec_id:String,
        is_speed:Int,
        is_more:Int,
        is_warehouse:Int,
        is_home:Int = 0,
        is_brand:Int
    ){
        // There is no checkNetWork guard and no showLoading here, so the request goes out even
        // when getSpec would only toast.
        productServiceImpl.getGoodsList(token, kw, brandid, page, spec_id, is_speed, is_more, is_warehouse, is_home, is_brand).execute(object :
            BaseSubscriber<PageData<Product>>(mView){
            override fun onNext(t: PageData<Product>) {
                mView.onSuccessGoodsList(t)
            }
        },lifecycleProvider)
    }

    fun getSpec(
        token:String,
    ){
        if (checkNetWork()){
            productServiceImpl.getSpec(token).execute(object : BaseSubscriber<List<SpecInfo>>(mView){
                override fun onNext(t: List<SpecInfo>) {
                    // toMutableList gives the view a new mutable list rather than the list the
                    // service emitted.
                    mView.onSuccessSpec(t.toMutableList())
                }
            },lifecycleProvider)
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

}
