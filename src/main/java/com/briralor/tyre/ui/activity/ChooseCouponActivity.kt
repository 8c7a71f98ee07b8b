/*
 * Lets the user tick coupons from a list passed in as JSON and returns the chosen coupons' numbers
 * to the caller. initView parses the "coupon_id" extra into listData, shows how many coupons
 * arrived and binds them to the adapter; tapping a row flips that coupon's isSelect. The confirm
 * text in the toolbar joins the selected numbers into a comma-separated string, returns it as
 * "couponIds" with RESULT_OK, then finishes.
 */
package com.briralor.tyre.ui.activity

import android.app.Activity
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.reflect.TypeToken
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerOrderComponent
import com.briralor.tyre.iview.activity.ChooseCouponView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.presenter.activity.ChooseCouponPresenter
import com.briralor.tyre.ui.adapter.ChooseCouponAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_choose_coupon.*

class ChooseCouponActivity : BaseMvpActivity<ChooseCouponPresenter>(), ChooseCouponView {

    lateinit var adapter: ChooseCouponAdapter

    val listData = mutableListOf<CouponInfo>()

    override fun initActivityComponent() {
        DaggerOrderComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_coupon
    }

    override fun initView() {
        mPresenter.setMView(this)
        ll_back.setOnClickListener { finish() }
        layout_toolbar.setBackgroundResource(R.color.colorPrimary)
        tv_title_tool_bar.text = resources.getString(R.string.choose_coupon)
        tv_subtitle_tool_bar.text = resources.getString(R.string.confirm)
        // A TypeToken carries the generic list type that Gson needs to build CouponInfo elements.
        val data = GsonUtils.fromJson<MutableList<CouponInfo>>(
            intent.getStringExtra("coupon_id"),
            object : TypeToken<MutableList<CouponInfo>>() {}.type
        )
        if (data.size > 0) {
            listData.addAll(data)
        }
        // The count covers every coupon received, not just the selected ones.
        tv_choose_coupon_num_text.text = "${listData.size}张"
        rlv_choose_coupon_list.addItemDecoration(
            RecyclerViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                SizeUtils.dp2px(10F),
                ContextCompat.getColor(this, R.color.color_fafafa)
            )
        )
        // With no item animator, notifyItemChanged on a toggle redraws the row without a change
        // animation.
        rlv_choose_coupon_list.itemAnimator = null
        // Refresh only stops the spinner; the list comes solely from the intent, so there is
        // nothing to reload.
        srl_choose_coupon_refresh.setOnRefreshListener {
            if (srl_choose_coupon_refresh.isRefreshing) {
                srl_choose_coupon_refresh.isRefreshing = false
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        rlv_choose_coupon_list.layoutManager = linearLayoutManager
        adapter = ChooseCouponAdapter(listData)
        rlv_choose_coupon_list.adapter = adapter
        adapter.addChildClickViewIds(R.id.iv_choose_coupon_status)
        adapter.setOnItemClickListener { adapter, view, position ->
            val couponInfo = adapter.data[position] as CouponInfo
            // The toggle changes the CouponInfo object held in listData, which the confirm handler
            // reads back.
            couponInfo.isSelect = !couponInfo.isSelect
            adapter.notifyItemChanged(position)
        }
        tv_subtitle_tool_bar.setOnClickListener {
            // With an empty list no result is set, so the caller gets the default cancelled
            // result.
            if (adapter.data.size > 0) {
                var couponIds = ""
                adapter.data.forEach {
                    if (it.isSelect) {
                        couponIds += "${it.no}" + ","
                    }
                }
                if (couponIds.isNotEmpty()) {
                    // For example, selected numbers 5 and 9 build "5,9,", which the trim turns
                    // into "5,9"; with none selected, an empty string is returned with RESULT_OK.
                    couponIds = couponIds.substring(0, couponIds.length - 1)
                }
                val intent = Intent()
                intent.putExtra("couponIds", couponIds)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }

    }

}
