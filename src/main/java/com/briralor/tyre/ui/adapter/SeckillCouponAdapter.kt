package com.briralor.tyre.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.CouponInfo

/**
 * Coupon rows. The claim button reports taps through the adapter's child click listener.
 */
class SeckillCouponAdapter(data: MutableList<CouponInfo>) :
    BaseQuickAdapter<CouponInfo, BaseViewHolder>(
        R.layout.layout_item_coupon,
        data
    ) {
    init {
        // Registers the claim button so its taps reach the child click listener rather than the
        // row click. Done before any row is created, since the ids are read when a row is made.
        addChildClickViewIds(R.id.tv_item_coupon_status_not_receive)
    }

    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        val tvPrice = holder.getView<TextView>(R.id.tv_item_coupon_price)

        holder.setText(R.id.tv_item_coupon_name, item.title)
            .setText(R.id.tv_item_coupon_validity, "有效期至:" + item.timeto)
            .setText(R.id.tv_item_coupon_condition, item.cost)

        // The currency sign is drawn at 12sp and the amount at 18sp.
        SpanUtils.with(tvPrice)
            .append("￥").setFontSize(SizeUtils.sp2px(12f)).append(item.amount)
            .setFontSize(SizeUtils.sp2px(18f)).create()

        // Status 0 shows the claim button. Status 1 removes the button and shows the received mark
        // instead.
        when (item.status) {
            0 -> {
                holder.setText(R.id.tv_item_coupon_status_not_receive, "立即领取")
                    .setGone(R.id.tv_item_coupon_status_not_receive, false)
                    .setGone(R.id.img_item_coupon_received, true)
            }
            1 -> {
                holder.setGone(R.id.tv_item_coupon_status_not_receive, true)
                    .setGone(R.id.img_item_coupon_received, false)
            }
        }
    }
}
