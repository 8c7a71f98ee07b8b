/*
 * Flash-sale screen that loads the current sale's detail, pages through its products and counts
 * down to the end of the sale's last day. initView requests the detail; onV4SuccessSpikeDetail
 * stores the rule text and sale id, requests a product page and starts a one-second
 * CountDownTimer; onV4SuccessSpikeProductList then fills or extends the adapter. page, miaoshaId
 * and web_data are shared state: refresh and load-more change page before each list request, and
 * the response handler reads page to decide whether to replace or append. onDestroy cancels the
 * timer if the detail ever arrived.
 */
package com.briralor.tyre.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerSeckillCouponComponent
import com.briralor.tyre.iview.activity.SpikeView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.SpikeDetail
import com.briralor.tyre.net.data.SpikeProduct
import com.briralor.tyre.presenter.activity.SpikePresenter
import com.briralor.tyre.ui.adapter.SpikeProductAdapter
import java.time.Duration
import java.time.LocalDateTime

class SpikeActivity : BaseMvpActivity<SpikePresenter>(), SpikeView {

    lateinit var adapter: SpikeProductAdapter
    /**
     * Rule content for WebActivity; it stays empty until the detail response fills it, and until
     * then the rule icon does nothing.
     */
    var web_data = ""
    lateinit var countDownTimer: CountDownTimer
    lateinit var token: String
    /**
     * Sale id from the detail response; while it is empty, a refresh only stops the spinner
     * instead of requesting products.
     */
    var miaoshaId = ""
    /**
     * One-based page of the product list, shared between requests and the response handler.
     */
    var page = 1
    /**
     * Backing list passed to the adapter; setList and addData in the response handler update the
     * adapter's data.
     */
    val productList: MutableList<SpikeProduct> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // On Lollipop and later the layout extends under a fully transparent status bar, and on
        // KitKat a translucent status bar is used instead; this is set before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        mPresenter.mView = this
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.color_ee4c41)
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "限时秒杀"
        token = SPUtils.getInstance().getString("token")
        findViewById<AppCompatImageView>(R.id.iv_spike_rule).setOnClickListener {
            if(StringUtils.isEmpty(web_data)){
                return@setOnClickListener
            }
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("PAGE_TYPE", PageType.SPIKE_RULE.code)
            intent.putExtra("web_data", web_data)
            startActivity(intent)
        }
        mPresenter.getV4SpikeDetail(token)
        findViewById<SwipeRefreshLayout>(R.id.srl_spike_refresh)
            .setOnRefreshListener {
                // A refresh always goes back to the first page, so the response replaces the list
                // instead of appending.
                if (page > 1) {
                    page = 1
                }
                if (!StringUtils.isEmpty(miaoshaId)) {
                    mPresenter.getV4SpikeProductList(token, miaoshaId, page)
                } else {
                    if (findViewById<SwipeRefreshLayout>(R.id.srl_spike_refresh).isRefreshing) {
                        findViewById<SwipeRefreshLayout>(R.id.srl_spike_refresh).isRefreshing = false
                    }
                }
            }
        val manager = LinearLayoutManager(this)
        adapter = SpikeProductAdapter(productList)
        findViewById<RecyclerView>(R.id.rlv_spike_list).layoutManager = manager
        findViewById<RecyclerView>(R.id.rlv_spike_list).adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is incremented before the request, so the response handler sees the page it
            // asked for; for example, page 2 is appended only if it is at most last_page.
            page++
            mPresenter.getV4SpikeProductList(token, miaoshaId, page)
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val spikeProduct = adapter.data[position] as SpikeProduct
            val intent = Intent(this, SpikeProductDetailActivity::class.java)
            intent.putExtra("product_id", spikeProduct.productid)
            intent.putExtra("miaoshaid", miaoshaId)
            intent.putExtra("order_type", OrderType.SECKIL.type)
            startActivity(intent)
            // The list screen closes after opening a product, so returning from the detail does
            // not come back here.
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_spike

    override fun initActivityComponent() {
        DaggerSeckillCouponComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun onV4SuccessSpikeDetail(data: SpikeDetail) {
        findViewById<RelativeLayout>(R.id.spike_countdown_time_group).visibility = View.VISIBLE
        // The rule text and sale id are stored before the list request, so refresh and load-more
        // can reuse the id.
        web_data = data.content
        miaoshaId = data.id
        mPresenter.getV4SpikeProductList(token, data.id, page)
        LogUtils.d("开始时间:"+data.start_date)
        LogUtils.d("结束时间:"+data.end_date)
        LogUtils.d("当前时间:"+ TimeUtils.getNowString())
        // 获取当前时间
        val currentTime = LocalDateTime.now()

        // 获取结束日期次日的零点
        val date =data.end_date.split("-")
        // The countdown target is midnight after the end date, so the whole last day is included.
        val endOfDay = LocalDateTime.of(date[0].toInt(), date[1].toInt(), date[2].toInt(),0, 0,0).plusDays(1)


        // 计算时间间隔
        val duration = Duration.between(currentTime, endOfDay).seconds

        countDownTimer = object: CountDownTimer(duration * 1000, 1000L) {
            override fun onFinish() {}

            override fun onTick(millisUntilFinished: Long) {
                //倒计时的时间
                LogUtils.d("倒计时的时间是:"+millisUntilFinished)
                // Splits the remaining time into units; for example, 90061000 ms is 90061 s, which
                // is 1 day, 1 hour, 1 minute and 1 second.
                val seconds = millisUntilFinished / 1000
                val days = seconds / (24 * 3600)
                val hours = seconds % (24 * 3600) / 3600
                val minutes = seconds % 3600 / 60
                val remainingSeconds = seconds % 60
                // Safe calls keep a tick from failing if a view lookup returns null.
                findViewById<AppCompatTextView>(R.id.tv_spike_day_num)?.text = days.toString()
                findViewById<AppCompatTextView>(R.id.tv_spike_hour_num)?.text = hours.toString()
                findViewById<AppCompatTextView>(R.id.tv_spike_minute_num)?.text = minutes.toString()
                findViewById<AppCompatTextView>(R.id.tv_spike_second_num)?.text = remainingSeconds.toString()
            }
        }

        countDownTimer.start()
    }

    override fun onV4SuccessSpikeProductList(data: PageData<SpikeProduct>) {
        // Any pending refresh spinner is stopped whichever way the list was requested.
        if (null != findViewById<SwipeRefreshLayout>(R.id.srl_spike_refresh)) {
            if (findViewById<SwipeRefreshLayout>(R.id.srl_spike_refresh).isRefreshing) {
                findViewById<SwipeRefreshLayout>(R.id.srl_spike_refresh).isRefreshing = false
            }
        }
        // Page 1 replaces the list; later pages are appended only while they do not pass
        // last_page.
        if (page == 1) {
            adapter.setList(data.data)
        } else {
            if (page <= data.last_page) {
                adapter.addData(data.data)
            }
        }
        // While more pages remain, load-more stays active; at the last page it is ended, and the
        // true argument hides the end-of-list view.
        if (page < data.last_page) {
            adapter.loadMoreModule.loadMoreComplete()
        } else if (page == data.last_page) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is only created once the detail arrives, so the check avoids touching an
        // uninitialized lateinit.
        if(::countDownTimer.isInitialized){
            countDownTimer.onFinish()
            countDownTimer.cancel()
        }
    }

    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

}
