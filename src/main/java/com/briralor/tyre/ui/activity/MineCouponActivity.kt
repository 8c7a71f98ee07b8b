/*
 * Lists the coupons the user can claim, fetched through the presenter with the token stored in
 * shared preferences. Pull-to-refresh empties the list and fetches again, and onSuccessCouponList
 * appends whatever arrives, so clearing before each fetch keeps entries from doubling. Tapping an
 * item's receive area sends that coupon's id together with its row position.
 * onSuccessReceiveCoupon then removes the row at the position the presenter hands back.
 */
package com.briralor.tyre.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.MineCouponView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.presenter.activity.MineCouponPresenter
import com.briralor.tyre.ui.adapter.MineCouponAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider

class MineCouponActivity :
    BaseMvpActivity<MineCouponPresenter>(),
    MineCouponView {

    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: MineCouponAdapter
    lateinit var token: String
    // 优惠券列表
    val couponData: MutableList<CouponInfo> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_coupon
    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        mPresenter.mView = this

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        token = SPUtils.getInstance().getString("token")

        // The shared toolbar is made transparent on this screen.
        findViewById<View>(R.id.include_mine_tool_bar).setBackgroundResource(R.color.color_transparent)

        // 优惠券列表
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlv_mine_coupon_list).layoutManager = layoutManager
        // Puts a 5dp white divider between coupon rows.
        findViewById<RecyclerView>(R.id.rlv_mine_coupon_list).addItemDecoration(RecyclerViewDivider(this,
            LinearLayoutManager.VERTICAL,
            SizeUtils.dp2px(5f),
            Color.WHITE))
        adapter = MineCouponAdapter(couponData)
        // Only views registered here raise child clicks, so taps elsewhere on a row do nothing.
        adapter.addChildClickViewIds(R.id.rl_mine_coupon_receive_text_group)
        findViewById<RecyclerView>(R.id.rlv_mine_coupon_list).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.srl_mine_coupon_refresh).setOnRefreshListener {
            // The list is cleared before the refetch because onSuccessCouponList appends rather
            // than replaces; an already empty list skips the redraw.
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }

            mPresenter.getCouponList(token)
        }
        // The initial load; after this, loads come only from pull-to-refresh.
        mPresenter.getCouponList(token)
        // The position goes through the presenter and comes back in onSuccessReceiveCoupon, which
        // removes that row.
        adapter.setOnItemChildClickListener { _, _, position ->
            val couponInfo = adapter.data[position]
            mPresenter.receiveCoupon(token, couponInfo.id, position)
        }

        findViewById<TextView>(R.id.tv_title_tool_bar).text = "领取优惠券"
    }

    override fun onSuccessCouponList(data: List<CouponInfo>) {
        // Stops the refresh spinner whether the load came from a pull or from the initial call.
        findViewById<SwipeRefreshLayout>(R.id.srl_mine_coupon_refresh)?.apply {
            if (this.isRefreshing) {
                this.isRefreshing = false
            }
        }

        // An empty result leaves the list unchanged, which after a refresh means the list stays
        // empty.
        if (data.isNotEmpty()) {
            adapter.addData(data)
        }
    }

    override fun onSuccessReceiveCoupon(data: String, position: Int) {
        // A claimed coupon leaves the list at once, without a reload.
        adapter.removeAt(position)
        ToastUtils.showShort("领取成功")
    }
}
