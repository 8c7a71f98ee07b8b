/*
 * Drives the second-hand product detail screen: it fetches one product's details, adds an item
 * through addV4ShopCar, and saves an image from a URL into the external downloads folder. The two
 * service calls share one pattern. They check the network, show loading on mView, run the service
 * observable through execute with a BaseSubscriber bound to lifecycleProvider, and hand the result
 * to a view callback. Offline, they only show a toast. The image download goes straight through
 * Retrofit and reports a File, or null, to onDownloadSuccess.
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
import com.briralor.tyre.iview.activity.SecondProductDetailView
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.ImageApi
import com.briralor.tyre.net.data.SecondProduct
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.ProductServiceImpl
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.ResponseBody

class SecondProductDetailPresenter @Inject constructor() :
    BasePresenter<SecondProductDetailView>() {
    /**
     * Field-injected after construction, so it cannot be used before injection into this presenter
     * has run.
     */
    @Inject
    lateinit var productService: ProductServiceImpl

    fun getSecondProduct(token: String, id: String) {
        if (checkNetWork()) {
            mView.showLoading()
            productService.getSecondProduct(token, id).execute(object :
                BaseSubscriber<SecondProduct>(mView) {
                // super.onNext runs first, so the base subscriber's handling comes before the view
                // gets the product.
                override fun onNext(t: SecondProduct) {
                    super.onNext(t)
                    mView.onSuccessProductDetail(t)
                }
            }, lifecycleProvider)
        } else {
            // Offline, no request is made and showLoading is never called, so there is no loading
            // state to clear.
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * All six arguments go to the service unchanged, and the list of strings it returns is passed
     * to v4AddShopCar.
     */
    fun addV4ShopCar(
        token: String,
        productid: String,
        order_type: Int,
        miaoshaid: String,
        buy_product_id: String,
        data: String,
    ) {
        if (checkNetWork()) {
            mView.showLoading()
            productService.addV4ShopCar(token, productid, order_type, miaoshaid, buy_product_id, data)
                .execute(object :
                    BaseSubscriber<List<String>>(mView) {
                    override fun onNext(t: List<String>) {
                        super.onNext(t)
                        mView.v4AddShopCar(t)
                    }
                }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * Unlike the service calls, this checks no network and shows no loading. A failed request,
     * write or mapping ends in onDownloadSuccess(null) through the error callback.
     */
    fun downloadImg(url: String) {
        RetrofitFactory.instance.create(ImageApi::class.java)
            .downloadImg(url).map { body: ResponseBody ->
                // keep the URL's file extension for the saved file
                val suffix = if (url.lastIndexOf(".") > url.lastIndexOf("/")) url.subSequence(url.lastIndexOf("."), url.length) else ""
                // The suffix runs from the last "." of the last path segment to the end, e.g.
                // ".../a/pic.png" gives ".png"; a name with no dot gives "".
                LogUtils.d(suffix)
                // The file is named from the current time in milliseconds plus the suffix, so a
                // ".png" URL gives a name like "<millis>.png" under the downloads path.
                val downloadFile =
                    File(PathUtils.getExternalDownloadsPath() + File.separator + TimeUtils.getNowMills() + suffix)
                // subscribeOn(Schedulers.io()) governs the upstream, so this stream copy runs off
                // the main thread. observeOn then delivers the result on the main thread.
                val isSuccess =
                    FileIOUtils.writeFileFromIS(downloadFile, body.byteStream())
                if (isSuccess) {
                    downloadFile
                } else {
                    null
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose((lifecycleProvider as LifecycleProvider<ActivityEvent>).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({
                // The file is checked again before the view sees it, and only an existing file is
                // passed on. The binding to ActivityEvent.DESTROY disposes the subscription, so
                // neither callback runs after the activity is destroyed.
                if (FileUtils.isFileExists(it)) {
                    mView.onDownloadSuccess(it)
                } else {
                    mView.onDownloadSuccess(null)
                }
            }, { mView.onDownloadSuccess(null) })


    }
}
