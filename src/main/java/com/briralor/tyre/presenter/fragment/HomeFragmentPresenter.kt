/*
 * Loads the home screen's swiper, recommended and second-hand products, brands and config, one
 * service call each. Each single onNext result goes straight to a matching HomeFragmentView
 * callback. HomeServiceImpl serves the first four and UserServiceImpl the config. Every call
 * passes a BaseSubscriber on mView and lifecycleProvider to execute.
 */
package com.briralor.tyre.presenter.fragment

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.fragment.HomeFragmentView
import com.briralor.tyre.net.data.HomeBrand
import com.briralor.tyre.net.data.HomeConfig
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.HomeRecommend
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.HomeServiceImpl
import com.briralor.tyre.service.impl.UserServiceImpl
import com.briralor.tyre.service.impl.WebServiceImpl
import javax.inject.Inject

class HomeFragmentPresenter @Inject constructor() :
    BasePresenter<HomeFragmentView>() {

   @Inject
   lateinit var homeServiceImpl:HomeServiceImpl

   @Inject
   lateinit var userServiceImpl: UserServiceImpl

   @Inject
   lateinit var webServiceImpl: WebServiceImpl

    fun getHomeSwiper(token:String){
        homeServiceImpl.getRecommendSwiper(token).execute(object :BaseSubscriber<List<HomeRecommend>>(mView){
            override fun onNext(t: List<HomeRecommend>) {
                mView.onSuccessSwiper(t)
            }
        },lifecycleProvider)
    }

    /**
     * page picks which page of recommended products is fetched, and the whole PageData goes to
     * onSuccessProduct.
     */
    fun getHomeProduct(token:String,page:Int){
        homeServiceImpl.getRecommendProduct(token, page).execute(object : BaseSubscriber<PageData<HomeProduct>>(mView){
            override fun onNext(t: PageData<HomeProduct>) {
                mView.onSuccessProduct(t)
            }
        },lifecycleProvider)
    }

    /**
     * The view receives this result through onSuccessProduct, the same callback getHomeProduct
     * uses, so it cannot tell the two lists apart by callback. Unlike that call, this one checks
     * the network and calls showLoading before the request.
     */
    fun getHomeSecondHandProduct(token:String,page:Int){
        if (checkNetWork()){
            mView.showLoading()
            homeServiceImpl.getHomeSecondHandProduct(token, page).execute(object : BaseSubscriber<PageData<HomeProduct>>(mView){
                override fun onNext(t: PageData<HomeProduct>) {
                    // BaseSubscriber's onNext runs before the view update here, which the other
                    // loaders in this presenter skip.
                    super.onNext(t)
                    mView.onSuccessProduct(t)
                }
            },lifecycleProvider)
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    fun getHomeBrand(token:String){
        homeServiceImpl.getHomeBrand(token).execute(object : BaseSubscriber<List<HomeBrand>>(mView){
            override fun onNext(t: List<HomeBrand>) {
                mView.onSuccessBrand(t)
            }
        },lifecycleProvider)
    }

    /**
     * Config comes from UserServiceImpl rather than HomeServiceImpl. When checkNetWork fails, no
     * request is made and only the toast appears.
     */
    fun getConfig(token:String){
        if (checkNetWork()){
            userServiceImpl.getConfig(token).execute(object :BaseSubscriber<HomeConfig>(mView){
                override fun onNext(t: HomeConfig) {
                    mView.onSuccessConfig(t)
                }
            },lifecycleProvider)
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }
}
