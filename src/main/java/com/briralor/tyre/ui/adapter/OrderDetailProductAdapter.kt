/*
 * Binds an order's Product entries to item_order_detail_product rows. Each row shows a
 * Glide-loaded image, the price, the quantity as "X" plus num, the title, and the old price when
 * one exists.
 */
package com.briralor.tyre.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.Product

class OrderDetailProductAdapter(data: MutableList<Product>) :
    BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_order_detail_product, data) {
    override fun convert(holder: BaseViewHolder, item: Product) {
        // Not recyclable, because the old-price view set to GONE below is never made visible
        // again. A reused holder would otherwise hide it for a product that has price1.
        holder.setIsRecyclable(false)
        val imgIcon = holder.getView<ImageView>(R.id.img_item_order_detail_product)
        val tvPrice = holder.getView<TextView>(R.id.tv_order_detail_product_price)
        val tvOldPrice = holder.getView<TextView>(R.id.tv_order_detail_product_old_price)
        Glide.with(imgIcon).load(item.indexpic).into(imgIcon)
        // One TextView holds a 12sp ￥ followed by item.price at 18sp.
        SpanUtils.with(tvPrice)
            .append("￥")
            .setFontSize(SizeUtils.sp2px(12f))
            .append(item.price)
            .setFontSize(SizeUtils.sp2px(18f))
            .create()
        holder.setText(R.id.tv_order_detail_order_product_num, "X" + item.num)
            .setText(R.id.tv_item_order_detail_product_name, item.title)
        // StringUtils.isEmpty is true for null or "", which hides the old price; otherwise it gets
        // a ￥ prefix.
        if (StringUtils.isEmpty(item.price1)) {
            tvOldPrice.visibility = View.GONE
        } else {
            tvOldPrice.text = "￥" + item.price1
        }
    }

}
