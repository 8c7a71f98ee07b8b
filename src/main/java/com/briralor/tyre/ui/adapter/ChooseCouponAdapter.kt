/*
 * Binds coupons in a selection list: a status icon chosen by isSelect, the amount after a yen
 * sign, the title, the usage condition text and the expiry time.
 */
package com.briralor.tyre.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.CouponInfo

class ChooseCouponAdapter(data: MutableList<CouponInfo>) :
    BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.item_v2_choose_coupon, data) {
    override fun convert(holder: BaseViewHolder, data: CouponInfo) {
        val statusImgView = holder.getView<AppCompatImageView>(R.id.iv_choose_coupon_status)
        // Selected coupons load ic_coupon_xz and the rest load ic_coupon_wx, both as local
        // drawables through Glide.
        if (data.isSelect){
            Glide.with(statusImgView).load(R.drawable.ic_coupon_xz).into(statusImgView)
        }else{
            Glide.with(statusImgView).load(R.drawable.ic_coupon_wx).into(statusImgView)
        }
        val tvAmount  = holder.getView<AppCompatTextView>(R.id.item_choose_coupon_money_num)
        SpanUtils.with(tvAmount).append("￥").append(data.amount).create()
        holder.setText(R.id.tv_choose_coupon_name, data.title)
            .setText(R.id.tv_choose_coupon_condition, data.cost)
            .setText(R.id.tv_choose_coupon_date, TimeUtils.millis2String(data.timeto.toLong() * 1000))
    }
}
