/*
 * Binds HomeProduct items into the same seckill row layout that GoodsFragmentAdapter uses. Each
 * row shows the title, stock capped at '20+', a two-size price, a corner-rounded image, and a
 * status label shown only when is_jipei is 1. LoadMoreModule lets the list page in more items.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.HomeProduct

class HomeProductAdapter(data: MutableList<HomeProduct>) : BaseQuickAdapter<HomeProduct, BaseViewHolder>(R.layout.layout_item_seckill, data),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeProduct) {
        // Not recyclable, so each row's views stay with one position and are never rebound to
        // another product.
        holder.setIsRecyclable(false)
        val item_img_product = holder.getView<ImageView>(R.id.item_img_product)
        val tv_item_product_price = holder.getView<TextView>(R.id.tv_item_product_price)
        holder.setText(R.id.item_tv_product_name, item.title)
        if (item.stock>20){
            holder.setText(R.id.item_tv_order_manager_product_serial_number, "20+")
        }else{
            holder.setText(R.id.item_tv_order_manager_product_serial_number, item.stock.toString())
        }
        // The currency sign is 12sp and the price 18sp, slightly different from
        // GoodsFragmentAdapter's 10sp sign.
        SpanUtils.with(tv_item_product_price).append("￥").setFontSize(
            SizeUtils.sp2px(12F)
        )
            .append(item.price).setFontSize(SizeUtils.sp2px(18F))
            .create()

        val manager = Glide.with(item_img_product)
        // The rounded-corner options are applied to the request
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
        // The 10 given to RoundedCorners is a radius in pixels, so the corners look smaller on
        // denser screens.
        manager.load(item.indexpic).apply(options)
            .into(item_img_product)

        // An is_jipei of 1 shows the '急配' (urgent delivery) label. Any other value, including 0,
        // removes the label with setGone so it takes no space.
        if(item.is_jipei==1){
            holder.setVisible(R.id.tv_product_status,true).setText(R.id.tv_product_status,"急配")

        }else{
            holder.setGone(R.id.tv_product_status,true)
        }


    }
}
