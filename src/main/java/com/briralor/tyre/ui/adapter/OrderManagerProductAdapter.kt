/*
 * Binds each Product to one row of the order product layout. It loads indexpic into the image with
 * Glide, and fills in the title, the product id and the quantity, so a num of 2 reads x2. It also
 * builds the price text. PresaleOrderManagerAdapter creates one of these for each order row as its
 * nested product list.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.common.ProductType
import com.briralor.tyre.net.data.Product

class OrderManagerProductAdapter(data: MutableList<Product>) :
    BaseQuickAdapter<Product, BaseViewHolder>(
        R.layout.layout_item_order_product,
        data
    )
{
    override fun convert(holder: BaseViewHolder, item: Product) {
        val imgProduct: ImageView = holder.getView(R.id.item_img_product)
        Glide.with(imgProduct).load(item.indexpic).into(imgProduct)

        val tvPrice: TextView = holder.getView(R.id.tv_item_product_price)
        val tvPriceOld: TextView = holder.getView(R.id.tv_item_product_old_price)
        holder.setText(R.id.item_tv_product_name, item.title)
            .setText(R.id.item_tv_order_manager_product_serial_number, item.productid)
            .setText(R.id.tv_item_product_num, "x" + item.num.toString())

        // SpanUtils setters style the span appended just before them, so the currency sign is
        // drawn at 12sp and the price at 14sp, both converted to pixels first.
        SpanUtils.with(tvPrice).append("￥").setFontSize(SizeUtils.sp2px(12f)).append(item.price).setFontSize(SizeUtils.sp2px(14f)).create()
        if(item.is_speed == ProductType.ISSPEED.code){
            holder.setVisible(R.id.tv_order_product_status,true)
            holder.setText(R.id.tv_order_product_status,"急配")
        }

    }

}
