/*
 * Binds each CouponInfo to a coupon row: amount, title, an expiry date built from timeto, the cost
 * condition, and a status area chosen by item.status. The init block sends taps on the not-receive
 * label to the adapter's child-click listener, and LoadMoreModule lets the list page in more
 * coupons. Only the status 1 branch makes that label visible, and a GONE view takes no taps, so
 * child clicks can come only from rows with status 1.
 */
package com.briralor.tyre.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.CouponInfo

class CouponAdapter(data: MutableList<CouponInfo>) : BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.layout_item_coupon, data),LoadMoreModule {

    init {
        // Routes taps on this button to the adapter's child-click listener rather than the row
        // click. Registered before any row is created, since the ids are read when a row is made.
        addChildClickViewIds(R.id.tv_item_coupon_status_not_receive)
    }

    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        val img_item_coupon_received = holder.getView<ImageView>(R.id.img_item_coupon_received)
        val tv_item_coupon_status_not_receive =
            holder.getView<TextView>(R.id.tv_item_coupon_status_not_receive)
        val tv_item_coupon_status_used =
            holder.getView<TextView>(R.id.tv_item_coupon_status_used)
        // Hidden first on every bind, so that only the status 1 branch below can show it.
        tv_item_coupon_status_not_receive.visibility = View.GONE

        // timeto is taken as seconds: multiplying by 1000 gives the milliseconds that
        // millis2String needs, printed as year-month-day after the '有效期至:' (valid until) prefix.
        holder.setText(R.id.tv_item_coupon_price, item.amount).setText(R.id.tv_item_coupon_name, item.title)
            .setText(
                R.id.tv_item_coupon_validity,
                "有效期至:" + TimeUtils.millis2String(item.timeto.toLong() * 1000, "yyyy-MM-dd")
            ).setText(R.id.tv_item_coupon_condition, item.cost)

        // Status 1 shows the tappable '立即使用' (use now) label. Statuses 2 and 3 hide it and instead
        // show '已使用' (used) or '已过期' (expired) in the used label. All three hide the received
        // image.
        when(item.status){
            1->{
                img_item_coupon_received.visibility = View.GONE
                tv_item_coupon_status_used.visibility = View.GONE
                tv_item_coupon_status_not_receive.visibility = View.VISIBLE
                tv_item_coupon_status_not_receive.text = "立即使用"
            }
            2->{
                img_item_coupon_received.visibility = View.GONE
                tv_item_coupon_status_not_receive.visibility = View.GONE
                tv_item_coupon_status_used.visibility = View.VISIBLE
                tv_item_coupon_status_used.text = "已使用"
            }
            3->{
                img_item_coupon_received.visibility = View.GONE
                tv_item_coupon_status_not_receive.visibility = View.GONE
                tv_item_coupon_status_used.visibility = View.VISIBLE
                tv_item_coupon_status_used.text = "已过期"
            }
        }
    }
}
