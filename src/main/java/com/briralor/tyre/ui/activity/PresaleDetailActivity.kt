/*
 * Shows one presale product and lets the user pick a quantity and go on to order it. initView
 * reads the saved token and the presale id from the intent, gives the presenter this view, and
 * asks it for the detail. The presenter answers through onSuccessDetail, which fills the screen
 * and sets stock and minNum. The plus and minus handlers keep the quantity between those two
 * bounds. The buy button passes the id, the quantity and the presale order type to
 * OrderConfirmActivity.
 */
package com.briralor.tyre.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.PresaleDetailView
import com.briralor.tyre.net.data.PreSaleDetailData
import com.briralor.tyre.presenter.activity.PresaleDetailPresenter
import kotlinx.android.synthetic.main.activity_presale_detail.*

class PresaleDetailActivity : BaseMvpActivity<PresaleDetailPresenter>(), PresaleDetailView {
    // Upper bound for the plus button. It stays 0 until onSuccessDetail runs, so pressing plus
    // before then leaves the quantity at 0.
    var stock = 0
    // Lower bound for the minus button, taken from the detail's minnum.
    var minNum: Int = 0
    lateinit var token: String
    // Stays empty when the intent has no "presale" extra, and is still sent to the presenter and
    // to the order screen.
    var presaleId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the layout draw under a transparent status bar. This runs before super.onCreate, so
        // the window flags are set before the base class continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val win = window
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = win.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            win.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_presale_detail
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // The view must be attached before the detail request below, so the result can reach
        // onSuccessDetail.
        mPresenter.setMView(this)
        token = SPUtils.getInstance().getString("token")
        // 传过来的预售单商品ID
        var presale: String? = intent.getStringExtra("presale")
        if (presale != null) {
            presaleId = presale
        }
        // 返回上一页
        iv_presale_product_detail_back.setOnClickListener {
            finish()
        }
        SpanUtils.with(tv_presale_min_buy_num)
        // 获取详情
        mPresenter.getPreSaleProductDetail(token, presaleId)
        // 加号,最多只能抢到库存的商品
        tv_presale_product_detail_plus.setOnClickListener {
            val str = tv_presale_product_detail_num.text.toString()
            // Relies on the quantity text always holding an integer, written either by these
            // handlers or by onSuccessDetail.
            var num = str.toInt()
            num += 1
            // With stock 5 and quantity 5, the value goes to 6 and is clamped back to 5.
            if (num > stock) {
                num = stock
            }
            tv_presale_product_detail_num.text = num.toString()
        }
        // 减号,最多减到最小起订量
        tv_presale_product_detail_min.setOnClickListener {
            val str = tv_presale_product_detail_num.text.toString()
            var num = str.toInt()
            num -= 1
            // With minNum 2 and quantity 2, the value goes to 1 and is raised back to 2.
            if (num < minNum) {
                num = minNum
            }
            tv_presale_product_detail_num.text = num.toString()
        }
        tv_second_product_now_buy.setOnClickListener {
            val str = tv_presale_product_detail_num.text.toString()
            // Zero is reachable when minnum is 0 or stock is 0, so the order screen never opens
            // with nothing chosen.
            if (str.toInt() <= 0) {
                ToastUtils.showShort("请选择商品数量")
                return@setOnClickListener
            }
            val intentBuy = Intent(this, OrderConfirmActivity::class.java)
            intentBuy.putExtra("presale", presaleId)
            intentBuy.putExtra("number", str.toInt())
            intentBuy.putExtra("order_type", OrderType.PRESALE.type)
            startActivity(intentBuy)
        }
        // Sets up the WebView that renders the product's HTML content in onSuccessDetail.
        wv_presale_product_detail.settings.javaScriptEnabled = true
        wv_presale_product_detail.settings.useWideViewPort = false // CSS定宽
        wv_presale_product_detail.settings.loadWithOverviewMode = false
        wv_presale_product_detail.settings.displayZoomControls = false//隐藏掉缩放按钮
        wv_presale_product_detail.settings.builtInZoomControls = false//隐藏掉缩放按钮
        wv_presale_product_detail.settings.setSupportZoom(false) //隐藏掉页内缩放按钮

        wv_presale_product_detail.settings.loadsImagesAutomatically = true
        wv_presale_product_detail.settings.defaultTextEncodingName = "utf-8" //设置默认编码格式
    }

    override fun initActivityComponent() {
        DaggerProductComponent.builder()
                .activityComponent(activityComponent)
                .build()
                .inject(this)
    }


    override fun onSuccessDetail(data: PreSaleDetailData) {
        // Both bounds are kept in fields because the click handlers read them later.
        stock = data.surplus_num
        minNum = data.minnum
        if (!StringUtils.isEmpty(data.indexpic)) {
            // Glide is scoped to the image view itself, so the load is tied to that view.
            img_presale_product_image?.let { Glide.with(it).load(data.indexpic).into(it) }
        }
        tv_presale_product_name?.text = data.title
        tv_presale_product_desc?.text = data.description
        tv_presale_product_price?.let {
            SpanUtils.with(it)
                    .append("￥").setFontSize(SizeUtils.sp2px(16F))
                    .append(data.price).setFontSize(SizeUtils.sp2px(24F))
                    .create()
        }
        tv_presale_product_old_price?.let {
            SpanUtils.with(it)
                    .append("原价：").setStrikethrough()
                    .append(data.price1).setStrikethrough()
                    .create()
        }
        tv_presale_product_stock_num?.text = "仅剩" + data.surplus_num + "条"
        tv_presale_min_buy_num?.text = "最小起订量: " + data.minnum + " 条"
        tv_presale_product_detail_date?.text = data.arrivaltime
        tv_presale_product_year?.text = data.production_year
        tv_presale_num?.text = data.num.toString()
        // A minnum of 0 or less starts the quantity at 0, so the user must press plus before
        // buying.
        if (data.minnum > 0) {
            tv_presale_product_detail_num?.text = data.minnum.toString()
        } else {
            tv_presale_product_detail_num?.text = "0"
        }
        if (!StringUtils.isEmpty(data.content)) {
            wv_presale_product_detail.visibility = View.VISIBLE
            // The HTML string is loaded with a null base URL, and the WebView is only made visible
            // when there is content to show.
            wv_presale_product_detail.loadDataWithBaseURL(null, data.content, "text/html; charset=utf-8", "utf-8", null);
        }

    }

}
