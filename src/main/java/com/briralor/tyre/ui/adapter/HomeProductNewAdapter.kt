/*
 * Binds HomeProduct items to the newer home product card: an indexpic image loaded by Glide, the
 * title, and a price whose sign and digits are both drawn in colorPrimary. Unlike
 * HomeProductAdapter it has no load-more support, no stock text and no status label.
 */
package com.briralor.tyre.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.ui.widget.GlideRoundTransform

class HomeProductNewAdapter(data: MutableList<HomeProduct>) :
    BaseQuickAdapter<HomeProduct, BaseViewHolder>(R.layout.item_home_product_new, data) {
    override fun convert(holder: BaseViewHolder, item: HomeProduct) {
        val img_item_home_product_new =
            holder.getView<ImageView>(R.id.img_item_home_product_new)
        val tv_item_home_product_price_new =
            holder.getView<TextView>(R.id.tv_item_home_product_price_new)

        // The request is built from the view's context and only starts when into() is called
        // below.
        val builder: RequestBuilder<Drawable> =
            Glide.with(img_item_home_product_new.context).load(item.indexpic)
        // The round transform is created but not applied to the request
        GlideRoundTransform(img_item_home_product_new.context, 10)
        builder.into(img_item_home_product_new)
        holder.setText(R.id.tv_item_home_product_name_new, item.title)

        // Both spans get the same colorPrimary color, with the sign at 8sp and the number at 16sp.
        // Appending an empty string makes the price operand a String for append.
        SpanUtils.with(tv_item_home_product_price_new).append("￥").setFontSize(
            SizeUtils.sp2px(8F)
        ).setForegroundColor(ContextCompat.getColor(tv_item_home_product_price_new.context, R.color.colorPrimary))
            .append(item.price + "").setFontSize(SizeUtils.sp2px(16F))
            .setForegroundColor(ContextCompat.getColor(tv_item_home_product_price_new.context, R.color.colorPrimary))
            .create()




    }
}
