/*
 * Shows the signed-in user's coupons in three tabs, selected by status 1, 2 or 3, in a
 * pull-to-refresh list. The token is read from SPUtils once and sent with every
 * CouponPresenter.getCoupon call. Results come back through onSuccessGetCouponList, which appends
 * them to listData, the list the adapter was built on. A tab switch or a refresh clears the
 * adapter's rows before asking for data again, because results are only ever appended.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerSeckillCouponComponent
import com.briralor.tyre.iview.activity.CouponView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.presenter.activity.CouponPresenter
import com.briralor.tyre.ui.adapter.CouponAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_coupon.*

class CouponActivity : BaseMvpActivity<CouponPresenter>(), CouponView {

    // The list CouponAdapter is built on; fetched coupons are added here before the adapter is
    // notified.
    val listData = mutableListOf<CouponInfo>()
    // Current tab filter passed to getCoupon: 1 for the not-used tab, 2 for used and 3 for
    // rl_be_overdue. Pull-to-refresh reuses whatever value is set.
    var status = 1
    lateinit var adapter: CouponAdapter
    // Read once in initView from the SPUtils key "token" and reused for every request.
    lateinit var token: String

    override fun getLayoutId(): Int = R.layout.activity_coupon

    override fun initView() {
        // Registers this view so the presenter's results arrive through onSuccessGetCouponList and
        // onSuccessReceiveCoupon.
        mPresenter.setMView(this)
        layout_toolbar.setBackgroundResource(R.color.colorPrimary)
        ll_back.setOnClickListener { finish() }
        tv_title_tool_bar.text = resources.getString(R.string.coupon)

        token = SPUtils.getInstance().getString("token")

        // Each tab handler highlights its own label and underline, greys the other two, sets
        // status, empties the list and refetches. For example, tapping rl_used requests status 2.
        // Handlers read adapter only when tapped, which happens after it is assigned below.
        rl_not_used.setOnClickListener {
            tv_not_used_coupon.setTextColor(resources.getColor(R.color.colorPrimary))
            v_not_user_coupon.visibility = View.VISIBLE
            tv_used_coupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_used_coupon.visibility = View.INVISIBLE
            tv_expired_coupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_expired_coupon.visibility = View.INVISIBLE
            status = 1
            // Without this clear, the new tab's coupons would be appended below the previous tab's
            // rows, since the success callback only adds.
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getCoupon(token, status)
        }
        rl_used.setOnClickListener {
            tv_not_used_coupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_not_user_coupon.visibility = View.INVISIBLE
            tv_used_coupon.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            v_used_coupon.visibility = View.VISIBLE
            tv_expired_coupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_expired_coupon.visibility = View.INVISIBLE
            status = 2
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getCoupon(token, status)
        }
        rl_be_overdue.setOnClickListener {
            tv_not_used_coupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_not_user_coupon.visibility = View.INVISIBLE
            tv_used_coupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_used_coupon.visibility = View.INVISIBLE
            tv_expired_coupon.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            v_expired_coupon.visibility = View.VISIBLE
            status = 3
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getCoupon(token, status)
        }
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, null)
        adapter = CouponAdapter(listData)
        // Only this view id reaches the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_item_coupon_status_not_receive)
        adapter.setEmptyView(emptyView)

        rlv_coupon_list.layoutManager = LinearLayoutManager(this)
        rlv_coupon_list.itemAnimator = null
        rlv_coupon_list.addItemDecoration(
            RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, SizeUtils.px2dp(16F), resources.getColor(
                    R.color.color_333333
                )
            )
        )

        rlv_coupon_list.adapter = adapter

        // Reloads the current status from scratch. The spinner is turned off in
        // onSuccessGetCouponList.
        srl_coupon_refresh.setOnRefreshListener {
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getCoupon(token, status)
        }

        // Tapping the receive button does not call the presenter here. It opens MainActivity with
        // the stored user_type, which is 0 if unset, and closes this screen.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val couponInfo = adapter.data[position] as CouponInfo
            when (view.id) {
                R.id.tv_item_coupon_status_not_receive -> {
                    val userType = SPUtils.getInstance().getInt("user_type", 0)
                    var intent = Intent(this@CouponActivity, MainActivity::class.java)
                    intent.putExtra("user_type", userType)
                    startActivity(intent)
                    finish()
                }
            }
        }

        //首次进来
        mPresenter.getCoupon(token, status)
    }

    // Builds the Dagger component on activityComponent and injects this activity's fields.
    override fun initActivityComponent() {
        DaggerSeckillCouponComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    // Always stops the spinner. An empty result adds nothing, so a list cleared before the request
    // stays empty.
    override fun onSuccessGetCouponList(data: List<CouponInfo>) {
        if (srl_coupon_refresh.isRefreshing) {
            srl_coupon_refresh.isRefreshing = false
        }
        if (data.size > 0) {
            listData.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    // Shows the returned message and removes the row at the position passed back with it.
    override fun onSuccessReceiveCoupon(data: String, position: Int) {
        ToastUtils.showShort(data)
        adapter.removeAt(position)
    }
}
