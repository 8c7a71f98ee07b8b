package com.briralor.tyre.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.CouponInfo

class MineCouponAdapter(data: MutableList<CouponInfo>) :
    BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.item_v2_coupon_select, data) {
    init {
        // Registers the receive group as a clickable child, before any row is created (the ids are
        // read when a row is made). Taps are handled by whatever item-child click listener the
        // owner sets.
        addChildClickViewIds(R.id.rl_mine_coupon_receive_text_group)
    }

    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        val tvAmountOfMoney = holder.getView<AppCompatTextView>(R.id.tv_mine_coupon_amount_of_money)
        val rlRootGroup = holder.getView<RelativeLayout>(R.id.rl_mine_coupon_root_group)
        val tvCanReceive = holder.getView<TextView>(R.id.tv_mine_coupon_receive_text)
        holder.setText(R.id.tv_coupon_name, item.title)
            .setText(R.id.tv_coupon_date, item.timeto + "到期")
        // Status 0 shows the amount and the 领取 button in red on the unclaimed background. Any other
        // status greys them out and relabels the button 已领取.
        if (item.status == 0) {
            // The currency sign is drawn at 18sp and the amount at 24sp, both in the same colour.
            SpanUtils.with(tvAmountOfMoney)
                .append("￥")
                .setFontSize(SizeUtils.sp2px(18f))
                .setForegroundColor(ContextCompat.getColor(tvAmountOfMoney.context, R.color.color_f53b25))
                .append(item.amount)
                .setFontSize(SizeUtils.sp2px(24f))
                .setForegroundColor(ContextCompat.getColor(tvAmountOfMoney.context, R.color.color_f53b25))
                .create()
            rlRootGroup.setBackgroundResource(R.drawable.yhq_wlq)
            tvCanReceive.setTextColor(ContextCompat.getColor(tvCanReceive.context, R.color.color_f53b25))
            tvCanReceive.text = "领取"
        } else {
            SpanUtils.with(tvAmountOfMoney)
                .append("￥")
                .setFontSize(SizeUtils.sp2px(18f))
                .setForegroundColor(ContextCompat.getColor(tvAmountOfMoney.context, R.color.color_8d8d8d))
                .append(item.amount)
                .setFontSize(SizeUtils.sp2px(24f))
                .setForegroundColor(ContextCompat.getColor(tvAmountOfMoney.context, R.color.color_8d8d8d))
                .create()
            rlRootGroup.setBackgroundResource(R.drawable.ysy_bi)
            tvCanReceive.setTextColor(ContextCompat.getColor(tvCanReceive.context, R.color.color_8d8d8d))
            tvCanReceive.text = "已领取"
        }
    }

}
