/*
 * Presenter for the flash-sale product detail screen: it loads the product detail, adds the item
 * to the shopping cart, and saves an image from a URL into the downloads folder. The two server
 * calls share one pattern: check the network, show the view's loading state, run the service call
 * through execute with a BaseSubscriber holding mView and the shared lifecycleProvider, and hand
 * the result to the view in onNext. With no network they only show a toast and make no request.
 * The image download builds its own Rx chain and reports either a File or null to the view.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SpikeProductDetailView
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.ImageApi
import com.briralor.tyre.net.data.ProductDetail
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class SpikeProductDetailPresenter @Inject constructor() :
    BasePresenter<SpikeProductDetailView>() {
    /**
     * Injected after construction; calling either network method before injection throws because
     * the property is lateinit.
     */
    @Inject
    lateinit var productService: ProductServiceImpl

    /**
     * v4商品详情
     */
    fun getV4SpikeProductDetail(token: String, productid: String, miaoshaid: String, type: String, memberid: String, buy_product_id: String) {
        // Only when this check passes is loading shown, so the offline branch never leaves a
        // loading state open.
        if (checkNetWork()) {
            mView.showLoading()
            // All six arguments are passed to the service unchanged and in the same order.
            productService.getV4ProductInfo(token, productid, miaoshaid, type, memberid, buy_product_id)
                .execute(
                    object : BaseSubscriber<ProductDetail>(mView) {
                        override fun onNext(t: ProductDetail) {
                            // The base subscriber handles the value first, and then the view gets
                            // the same object.
                            super.onNext(t)
                            mView.onSuccessProductDetail(t)
                        }
                    },
                    lifecycleProvider
                )
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * 添加购物车
     */
    fun addV4ShopCar(token: String, productid: String, order_type: Int,miaoshaid:String, buy_product_id: String,data:String) {
        if (checkNetWork()) {
            mView.showLoading()
            // order_type is the only non-String argument; data is forwarded as given.
            productService.addV4ShopCar(token, productid, order_type,miaoshaid, buy_product_id,data).execute(
                object : BaseSubscriber<List<String>>(mView) {
                    override fun onNext(t: List<String>) {
                        super.onNext(t)
                        mView.v4AddShopCar(t)
                    }
                }, lifecycleProvider
            )

        } else ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
    }
    /**
     * Only this method skips the network check: with no connection the request fails and the error
     * branch reports null to the view.
     */
    fun downloadImg(url:String){
        RetrofitFactory.instance.create(ImageApi::class.java)
            .downloadImg(url)
            .map { body->
                // the extension of the last path segment, or "" when it has no dot
                val suffix = if (url.lastIndexOf(".") > url.lastIndexOf("/")) url.subSequence(url.lastIndexOf("."), url.length) else ""
                LogUtils.d(suffix)
                // The current time in milliseconds names the file, so a download at 1700000000000
                // of a.jpg becomes "1700000000000.jpg" in the downloads folder.
                val file = File(PathUtils.getExternalDownloadsPath() + File.separator + TimeUtils.getNowMills() + suffix)
                var isSuccess= FileIOUtils.writeFileFromIS(file, body.byteStream())
                if (!isSuccess) {
                    null
                } else {
                    file
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose((lifecycleProvider as LifecycleProvider<ActivityEvent>).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({
                // This checks a second time, after the write, that the file exists on disk before
                // it is reported as the result.
                if (FileUtils.isFileExists(it)) {
                    mView.onDownloadSuccess(it)
                } else {
                    mView.onDownloadSuccess(null)
                }

            }, {
                // a failed request or write ends as a failed download
                mView.onDownloadSuccess(null)
            })
    }

}
