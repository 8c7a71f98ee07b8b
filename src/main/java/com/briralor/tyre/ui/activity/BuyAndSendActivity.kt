/*
 * Shows the buy-and-send promotion screen: a banner of image URLs above a paged, pull-to-refresh
 * product list. Loading is chained: initView asks the presenter for the promotion detail using the
 * stored token. onSuccessBanner then records the promotion id in buyId and requests the product
 * list, and onSuccessBuyAndSendProduct fills the adapter. The page field is shared by refresh,
 * load-more and the result callback, and the callback uses its current value to decide whether to
 * replace or append. Tapping a product opens the product detail screen, tagged with the
 * buy-and-send page type.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.BuyAndSendView
import com.briralor.tyre.net.data.BuyAndSendBanner
import com.briralor.tyre.net.data.BuyAndSendProduct
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.activity.BuyAndSendPresenter
import com.briralor.tyre.ui.adapter.BuyAndBuyBannerAdapter
import com.briralor.tyre.ui.adapter.BuyAndSendProductAdapter
import kotlinx.android.synthetic.main.activity_buy_and_send.*

class BuyAndSendActivity : BaseMvpActivity<BuyAndSendPresenter>(), BuyAndSendView {

    lateinit var bannerAdapter: BuyAndBuyBannerAdapter

    // Banner image URLs handed to the banner adapter; onSuccessBanner appends to this same list.
    val bannerData = mutableListOf<String>()

    lateinit var token: String

    //页码
    var page = 1

    val productList = mutableListOf<BuyAndSendProduct>()

    lateinit var productAdapter: BuyAndSendProductAdapter

    // Promotion id, empty until onSuccessBanner runs; while it is empty, refresh and load-more
    // send no product request.
    var buyId = ""

    override fun initActivityComponent() {
        DaggerProductComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //当前android系统版本是5.0及以上
            val window = window //拿到依附此界面的window
            //清除透明状态栏flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //设置在界面布局时为全屏显示
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            //允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //状态栏颜色设为透明色
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before 5.0 only the translucent status bar flag is used, so the bar cannot be made
            // fully transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_and_send
    }

    override fun initView() {
        mPresenter.setMView(this)
        token = SPUtils.getInstance().getString("token")
        ll_back.setOnClickListener { finish() }
        tv_title_tool_bar.text = "买就送活动"
        bannerAdapter = BuyAndBuyBannerAdapter(bannerData)
        (banner_buy_and_send as com.youth.banner.Banner<String, BuyAndBuyBannerAdapter>).setAdapter(bannerAdapter)
        // Starts the load chain; the first product page is requested only from onSuccessBanner,
        // once buyId is known.
        mPresenter.getBuyAndSendProductDetail(token)
        srl_buy_and_send_refresh.setOnRefreshListener {
            // Resetting to page 1 makes onSuccessBuyAndSendProduct replace the list rather than
            // append to it.
            if (page > 1) {
                page = 1
            }
            if (!StringUtils.isEmpty(buyId)) {
                mPresenter.getBuyAndSendProductList(token, buyId, page)
            } else {
                // With no buyId no request is sent, so no callback would ever stop the spinner; it
                // is stopped here instead.
                if (srl_buy_and_send_refresh.isRefreshing) {
                    srl_buy_and_send_refresh.isRefreshing = false
                }
            }
        }
        rlv_buy_and_send_list.layoutManager = LinearLayoutManager(this)
        productAdapter = BuyAndSendProductAdapter(productList)
        rlv_buy_and_send_list.adapter = productAdapter
        productAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request, so the result callback sees a value above 1
            // and appends.
            page++
            if (!StringUtils.isEmpty(buyId)) {
                mPresenter.getBuyAndSendProductList(token, buyId, page)
            }
        }
        productAdapter.setOnItemClickListener { adapter, _, position ->
            val buyAndSendProduct = adapter.data[position] as BuyAndSendProduct
            val intent = Intent(this@BuyAndSendActivity, NewProductDetailActivity::class.java)
            // The product's productid goes out as "product_id" and its own id as "buyid"; the
            // detail screen reads them under these keys.
            intent.putExtra("product_id", buyAndSendProduct.productid)
            intent.putExtra("PAGE_TYPE", PageType.BUY_AND_SEND.code)
            intent.putExtra("buyid", buyAndSendProduct.id)
            startActivity(intent)
        }
    }

    override fun onSuccessBanner(data: BuyAndSendBanner) {
        buyId = data.id
        // An empty URL list leaves the banner unchanged, but the product list is still requested.
        if (data.contract_url.size > 0) {
            bannerData.addAll(data.contract_url)
            bannerAdapter.setDatas(bannerData)
        }
        mPresenter.getBuyAndSendProductList(token, data.id, page)
    }

    override fun onSuccessBuyAndSendProduct(data: PageData<BuyAndSendProduct>) {
        if (srl_buy_and_send_refresh.isRefreshing) {
            srl_buy_and_send_refresh.isRefreshing = false
        }
        // An empty page leaves the shown list as it is.
        if (data.data.size > 0) {
            if (page == 1) {
                productAdapter.setList(data.data)
            } else {
                productAdapter.addData(data.data)
            }
        }
        // For example, page 2 with last_page 3 calls loadMoreComplete, so another load may fire;
        // page 3 of 3 calls loadMoreEnd(true), which stops further loading.
        if (page < data.last_page) {
            productAdapter.loadMoreModule.loadMoreComplete()
        } else {
            productAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
