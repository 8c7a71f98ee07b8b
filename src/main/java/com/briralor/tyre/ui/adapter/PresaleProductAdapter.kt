/*
 * Binds each PresaleProduct to a presale card showing its picture, title, remaining-stock text,
 * struck-through original price and current price; LoadMoreModule adds paging support.
 */
package com.briralor.tyre.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.roundimageview.RoundImageView
import com.briralor.tyre.R
import com.briralor.tyre.net.data.PresaleProduct

class PresaleProductAdapter(data: MutableList<PresaleProduct>) :
    BaseQuickAdapter<PresaleProduct, BaseViewHolder>(R.layout.item_presale, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PresaleProduct) {
        val imgProduct = holder.getView<RoundImageView>(R.id.item_presale_img_product)
        val tvPrice = holder.getView<TextView>(R.id.item_tv_presale_product_price)
        val tvPriceNow = holder.getView<TextView>(R.id.item_tv_presale_product_price1)
        // No image request is made when indexpic is empty; the view is cleared instead, so a
        // recycled row drops the picture it showed before.
        if (!StringUtils.isEmpty(item.indexpic)) {
            Glide.with(imgProduct).load(item.indexpic).into(imgProduct)
        } else {
            Glide.with(imgProduct).clear(imgProduct)
        }
        // The stock text wraps num between the two fixed words, so a num of 3 reads 仅剩3条.
        holder.setText(R.id.item_tv_presale_product_name, item.title)
            .setText(R.id.item_tv_presale_product_num_text, "仅剩" + item.num + "条")

        // setStrikethrough applies to the span appended just before it, so it is called after both
        // the label and price1 to strike through the whole original price.
        SpanUtils.with(tvPrice).append("原价:").setStrikethrough()
            .append(item.price1).setStrikethrough().create()

        // The current price gets the currency sign with no size styling.
        SpanUtils.with(tvPriceNow).append("￥").append(item.price).create()
    }
}
