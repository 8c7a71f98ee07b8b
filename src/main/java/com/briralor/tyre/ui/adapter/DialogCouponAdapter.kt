/*
 * Binds CouponInfo items to the row of a coupon-picking dialog: amounts, title, expiry date, a
 * received badge driven by status, and a check mark driven by isSelect. Selection is read from
 * each item on every bind, so a changed isSelect shows only once that row is bound again.
 */
package com.briralor.tyre.ui.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.CouponInfo

class DialogCouponAdapter(data: MutableList<CouponInfo>) : BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.layout_item_coupon1, data) {
    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        val img_item_coupon_received = holder.getView<ImageView>(R.id.img_item_coupon_received)
        val img_coupon_is_select = holder.getView<ImageView>(R.id.img_coupon_is_select)

        // The expiry uses the same seconds-to-milliseconds step as CouponAdapter.
        // setVisible(false) makes the not-receive label invisible but keeps its space in the
        // layout.
        holder.setText(R.id.tv_item_coupon_price, item.cost)
            .setText(R.id.tv_item_coupon_condition, item.amount)
            .setText(R.id.tv_item_coupon_name, item.title)
            .setText(
                R.id.tv_item_coupon_validity,
                "有效期至:" + TimeUtils.millis2String(item.timeto.toLong() * 1000, "yyyy-MM-dd")
            )
            .setVisible(R.id.tv_item_coupon_status_not_receive,false)

        // Status 0 hides the badge. Any other value, such as 1 or 3, shows it with the
        // ic_coupon_used image.
        when(item.status){
            0->{
                img_item_coupon_received.visibility = View.GONE
            }
            else->{
                img_item_coupon_received.visibility = View.VISIBLE
                img_item_coupon_received.setImageResource(R.drawable.ic_coupon_used)
            }
        }
        if(item.isSelect){
            img_coupon_is_select.setImageResource(R.drawable.ic_checked)
        }else{
            img_coupon_is_select.setImageResource(R.drawable.ic_unchecked)
        }


    }

}
