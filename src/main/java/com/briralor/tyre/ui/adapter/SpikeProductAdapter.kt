/*
 * Binds one flash-sale product card in a paged list. It shows the picture, title, price drop, a
 * rapid-delivery tag, the current price and a struck-through original price. This adapter does not
 * mark holders non-recyclable. So `convert` clears the image when `indexpic` is empty and sets the
 * tag's visibility in both directions, which keeps a reused row from showing the previous
 * product's picture or tag.
 */
package com.briralor.tyre.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.roundimageview.RoundImageView
import com.briralor.tyre.R
import com.briralor.tyre.net.data.SpikeProduct

class SpikeProductAdapter(data: MutableList<SpikeProduct>):
        BaseQuickAdapter<SpikeProduct,BaseViewHolder>(R.layout.item_spike_product_item,data) ,LoadMoreModule{
        init {
            // Taps on this icon reach the adapter's child-click listener; registered before any
            // row is created, since the ids are read when a row is made.
            addChildClickViewIds(R.id.iv_item_order_manager)
        }

        override fun convert(holder: BaseViewHolder, item: SpikeProduct) {


            val ivProduct = holder.getView<RoundImageView>(R.id.item_img_product)
            if (!StringUtils.isEmpty(item.indexpic)) {
                Glide.with(ivProduct).load(item.indexpic).into(ivProduct)
            } else {
                // Clearing cancels any pending load and empties the view, since this row may
                // previously have shown another product's image.
                Glide.with(ivProduct).clear(ivProduct)
            }
            // The rapid-delivery tag is shown only when is_jipei is 1; its text is set below in
            // every case.
            holder.setGone(R.id.tv_spike_product_status, item.is_jipei != 1) //是否支持即配 0：否1：是

            holder.setText(R.id.item_tv_spike_product_name,item.title)
                .setText(R.id.item_tv_spike_product_price,"直降${item.price_differences}")
                .setText(R.id.tv_spike_product_status,"急配")

            val price = holder.getView<TextView>(R.id.tv_item_product_price)
            val priceOld = holder.getView<TextView>(R.id.tv_item_product_old_price)
            // The currency sign is drawn at 12sp and the price at 20sp, larger than the 18sp used
            // by the other product cards.
            SpanUtils.with(price)
                .append("￥")
                .setFontSize(SizeUtils.sp2px(12f))
                .append(item.price)
                .setFontSize(SizeUtils.sp2px(20f))
                .create()
            // Both the prefix and the old price get 10sp and strikethrough set separately, because
            // each SpanUtils style applies only to the text appended just before it.
            SpanUtils.with(priceOld).append("原价:")
                    .setFontSize(SizeUtils.sp2px(10f))
                    .setStrikethrough()
                    .append(item.price1)
                    .setFontSize(SizeUtils.sp2px(10f))
                    .setStrikethrough()
                    .create()

        }
}
