/*
 * Loads product details, adds products to the shopping cart, and saves a product image into the
 * downloads folder for NewProductDetailView. Both service requests check the network, call
 * showLoading, and then run through execute with a BaseSubscriber on mView. The image download is
 * wired directly in RxJava: it fetches on io, writes the body to a file named by timestamp,
 * switches to the main thread, and reports either a File or null through onDownloadSuccess.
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
import com.briralor.tyre.iview.activity.NewProductDetailView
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

class NewProductDetailPresenter @Inject constructor() : BasePresenter<NewProductDetailView>() {

    @Inject
    lateinit var productService: ProductServiceImpl

    fun getV4ProductInfo(
        token: String,
        productid: String,
        miaoshaid: String,
        type: String,
        memberid: String,
        buy_product_id: String
    ) {
        if (checkNetWork()) {
            mView.showLoading()
            execute(productService.getV4ProductInfo(
                token, productid, miaoshaid, type, memberid, buy_product_id
            ), object : BaseSubscriber<ProductDetail>(mView) {
                override fun onNext(productDetail: ProductDetail) {
                    // super.onNext runs before the view callback, so whatever BaseSubscriber does
                    // for each item happens first.
                    super.onNext(productDetail)
                    mView.v4GetProductDetail(productDetail)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(
                Utils.getApp().resources.getString(R.string.please_check_the_network_status)
            )
        }
    }

    fun addV4ShopCar(
        token: String, productid: String, order_type: Int, miaoshaid: String,
        buy_product_id: String, data: String
    ) {
        if (checkNetWork()) {
            mView.showLoading()
            execute(productService.addV4ShopCar(
                token, productid, order_type, miaoshaid, buy_product_id, data
            ), object : BaseSubscriber<List<String>>(mView) {
                override fun onNext(t: List<String>) {
                    super.onNext(t)
                    mView.v4AddShopCar(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(
                Utils.getApp().resources.getString(R.string.please_check_the_network_status)
            )
        }
    }

    fun downloadImg(url: String) {
        // This bypasses the injected services and execute, and builds an ImageApi straight from
        // RetrofitFactory.
        RetrofitFactory.getInstance().create(ImageApi::class.java).downloadImg(url)
            .map {
                // The extension runs from the last dot of the last path segment to the end, dot
                // included: "a/b.jpg" gives ".jpg"; a name with no dot gives "".
                var index = url.lastIndexOf(".")
                // The index comparison also ignores dots in folder names. In "a.b/c" the last dot
                // comes before the last slash, so the suffix is "".
                val suffix = if (index > url.lastIndexOf("/")) url.subSequence(index, url.length) else ""
                LogUtils.d(suffix)
                val file =
                    File(PathUtils.getExternalDownloadsPath() + File.separator + TimeUtils.getNowMills() + suffix)
                if (!FileIOUtils.writeFileFromIS(file, it.byteStream())) {
                    // A failed write returns null from map, which RxJava 3 turns into an error.
                    // The error handler below then passes null to the view.
                    return@map null
                } else {
                    file
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose((lifecycleProvider as LifecycleProvider<ActivityEvent>).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({
                // The file's existence is checked again before it is reported. If the file is
                // missing, the view gets null, the same as on an error.
                if (FileUtils.isFileExists(it)) {
                    mView.onDownloadSuccess(it)
                } else {
                    mView.onDownloadSuccess(null)
                }
            }, { mView.onDownloadSuccess(null) })
    }
}
