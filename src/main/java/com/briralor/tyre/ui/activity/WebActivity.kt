package com.briralor.tyre.ui.activity

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerWebComponent
import com.briralor.tyre.iview.activity.WebIView
import com.briralor.tyre.net.data.PayState
import com.briralor.tyre.net.data.WebData
import com.briralor.tyre.net.event.EventState
import com.briralor.tyre.presenter.activity.WebPresenter
import org.greenrobot.eventbus.EventBus

/**
 * 网页界面: what it shows depends on the "PAGE_TYPE" extra. The two agreements come from the
 * server as HTML, the flash-sale rules arrive as HTML in "web_data", every other type loads the
 * "PAGE_URL" address.
 */
class WebActivity : BaseMvpActivity<WebPresenter>(), WebIView {

    lateinit var webView: WebView
    lateinit var tvTitle: TextView
    var pageType = -1

    //支付宝支付的订单编号
    var orderNo: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initActivityComponent() {
        DaggerWebComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun initView() {
        mPresenter.mView = this
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)
        tvTitle = findViewById(R.id.tv_title_tool_bar)
        webView = findViewById(R.id.wv_web)
        // Back walks the page history first and closes the screen only on the first page.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        webView.settings.javaScriptEnabled = true
        // http(s) links stay in this WebView; any other scheme (alipays://, weixin://) is handed
        // to the app that owns it.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http")) return false
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
        }

        pageType = intent.getIntExtra("PAGE_TYPE", -1)
        orderNo = intent.getStringExtra("orderNo")
        val url = intent.getStringExtra("PAGE_URL")
        when (pageType) {
            PageType.USER_AGREEMENT.code -> mPresenter.getUserAgreement()
            PageType.PRIVACY_AGREEMENT.code -> mPresenter.getPrivacyAgreement()
            PageType.SPIKE_RULE.code -> {
                tvTitle.text = "秒杀规则"
                loadHtml(intent.getStringExtra("web_data"))
            }
            else -> {
                tvTitle.text = when (pageType) {
                    PageType.ALIPAY.code -> "支付宝支付"
                    PageType.SHOW_LOCALTION.code -> "物流信息"
                    PageType.LIVE_BROADCAST.code -> "直播"
                    PageType.STATEMENTOFACCOUNT.code -> "对账单"
                    else -> ""
                }
                url?.let { webView.loadUrl(it) }
            }
        }
    }

    private fun loadHtml(content: String?) {
        webView.loadDataWithBaseURL(null, content ?: "", "text/html; charset=utf-8", "utf-8", null)
    }

    private fun showWebData(data: WebData) {
        tvTitle.text = data.title
        loadHtml(data.content)
    }

    /**
     * Coming back to the Alipay page (from the Alipay app) asks the server whether the order is
     * paid; an unpaid order shows the server's message and the page stays open.
     */
    override fun onRestart() {
        super.onRestart()
        if (pageType == PageType.ALIPAY.code) {
            orderNo?.let { mPresenter.payState(SPUtils.getInstance().getString("token"), it) }
        }
    }

    override fun onSuccessAboutUs(data: WebData) {
        showWebData(data)
    }

    override fun onSuccessUserAgreement(data: WebData) {
        showWebData(data)
    }

    override fun onSuccessPrivacyAgreement(data: WebData) {
        showWebData(data)
    }

    override fun onSuccessPayFinish(data: PayState) {
        ToastUtils.showShort("支付成功")
        EventBus.getDefault().post(EventState(1, "支付成功"))
        finish()
    }
}
