/*
 * Loads spike detail and spike product pages for a SpikeView through the injected
 * SeckillCouponServiceImpl. Both methods check the network first, and when it is unavailable they
 * show a toast and stop. Otherwise they call showLoading, subscribe with execute and a
 * BaseSubscriber on mView, and pass each result to the matching view callback after super.onNext.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SpikeView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.SpikeDetail
import com.briralor.tyre.net.data.SpikeProduct
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl
import javax.inject.Inject

/**
 * v4 秒杀Presenter
 */
class SpikePresenter @Inject constructor() :BasePresenter<SpikeView>(){

    /**
     * The injector sets this field after construction, and any call made before that throws on the
     * lateinit access.
     */
    @Inject
    lateinit var spikeService: SeckillCouponServiceImpl

    /**
     * 获取秒杀详情（V4）
     */
    fun getV4SpikeDetail(token: String){
        // If the network check fails, no loading indicator appears and no view callback follows,
        // only the toast.
        if (checkNetWork()){
            mView.showLoading()
            // Only the token is sent, and the SpikeDetail reply reaches onV4SuccessSpikeDetail
            // unchanged.
            spikeService.getV4SpikeDetail(token).apply {
                execute(this,object :BaseSubscriber<SpikeDetail>(mView){
                    override fun onNext(t: SpikeDetail) {
                        super.onNext(t)
                        mView.onV4SuccessSpikeDetail(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                },lifecycleProvider)
            }
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * 获取秒杀产品列表（V4）
     */
    fun getV4SpikeProductList(token: String,miaoshaId: String,page:Int){
        if (checkNetWork()){
            mView.showLoading()
            // miaoshaId and page go straight to the service without validation, so the page
            // numbering is whatever the service accepts.
            spikeService.getV4SpikeProductList(token, miaoshaId, page).apply {
                execute(this,object :BaseSubscriber<PageData<SpikeProduct>>(mView){
                    override fun onNext(t: PageData<SpikeProduct>) {
                        super.onNext(t)
                        // Each PageData is handed over on its own, and the presenter keeps no
                        // earlier pages, so any accumulation across calls happens outside this
                        // class.
                        mView.onV4SuccessSpikeProductList(t)
                    }
                },lifecycleProvider)
            }
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }
}
