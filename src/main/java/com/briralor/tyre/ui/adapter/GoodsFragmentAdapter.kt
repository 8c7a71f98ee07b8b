/*
 * Binds Product items into seckill-style rows showing an image, title, a capped stock count, a
 * two-size price, and a status label chosen from type and then is_speed. LoadMoreModule lets the
 * list page in more products.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.common.ProductType
import com.briralor.tyre.net.data.Product

class GoodsFragmentAdapter(data: MutableList<Product>) : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.layout_item_seckill, data),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Product) {
        // The holder is kept out of reuse, so label visibility set here stays with this row and
        // does not pass to another product.
        holder.setIsRecyclable(false)
        val item_img_product = holder.getView<ImageView>(R.id.item_img_product)
        val tv_item_product_price = holder.getView<TextView>(R.id.tv_item_product_price)
        Glide.with(item_img_product).load(item.indexpic).into(item_img_product)
        holder.setText(R.id.item_tv_product_name, item.title)
        // Stock above 20 is capped in the text: 35 shows '20+', while 20 shows '20'.
        if (item.stock>20){
            holder.setText(R.id.item_tv_order_manager_product_serial_number, "20+")
        }else{
            holder.setText(R.id.item_tv_order_manager_product_serial_number, item.stock.toString())
        }
        // The currency sign is spanned at 10sp and the price at 18sp within one TextView.
        SpanUtils.with(tv_item_product_price).append("￥").setFontSize(
            SizeUtils.sp2px(10F)
        )
            .append(item.price).setFontSize(SizeUtils.sp2px(18F))
            .create()

        // A type matching none of the three codes leaves the label as the layout inflates it.
        if(item.type == ProductType.NORMAL.code){
            holder.setVisible(R.id.tv_product_status,false)
        }else if(item.type == ProductType.SECKILL.code){
            holder.setVisible(R.id.tv_product_status,true)
            holder.setText(R.id.tv_product_status,ProductType.SECKILL.desc)
        }else if(item.type == ProductType.BUYGIFT.code){
            holder.setVisible(R.id.tv_product_status,true)
            holder.setText(R.id.tv_product_status,ProductType.BUYGIFT.desc)
        }

        // Checked after the type chain, so a matching is_speed overrides it: a SECKILL product
        // carrying the ISSPEED code ends up showing ISSPEED.desc.
        if(  item.is_speed == ProductType.ISSPEED.code){
            holder.setVisible(R.id.tv_product_status,true)
            holder.setText(R.id.tv_product_status,ProductType.ISSPEED.desc)
        }


    }
}
