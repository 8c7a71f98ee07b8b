/*
 * Binds each seckill Product to a card showing its picture, its title, its stock count in the
 * serial-number slot and its price, with a buy-and-get label for hot items; LoadMoreModule adds
 * paging support.
 */
package com.briralor.tyre.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.Product

class SeckillProductAdapter(data: MutableList<Product>) :
    BaseQuickAdapter<Product, BaseViewHolder>(
        R.layout.layout_item_seckill,
        data
    ), LoadMoreModule {

    init {
        // Registers the action button for the adapter's child click listener, before any row is
        // created (the ids are read when a row is made).
        addChildClickViewIds(R.id.tv_item_order_manager_again)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Product) {
        // Keeps the holder out of the recycled pool, so a hot label shown for one product is not
        // reused on another product's row.
        holder.setIsRecyclable(false)
        val imgProduct = holder.getView<ImageView>(R.id.item_img_product)
        val tvPrice = holder.getView<TextView>(R.id.tv_item_product_price)
        Glide.with(imgProduct.context).load(item.indexpic).into(imgProduct)
        // setVisible with false makes the label invisible but keeps its space; only the hot branch
        // below makes it visible again.
        holder.setVisible(R.id.tv_product_status, false)
            .setText(R.id.item_tv_product_name, item.title)
            .setText(R.id.item_tv_order_manager_product_serial_number_title, "库存:")
            .setText(R.id.item_tv_order_manager_product_serial_number, item.num.toString())
        // Each setFontSize styles the span appended just before it: the currency sign at 12sp and
        // the price at 18sp.
        SpanUtils.with(tvPrice).append("￥").setFontSize(SizeUtils.sp2px(12f))
            .append(item.price).setFontSize(SizeUtils.sp2px(18f)).create()

        if(item.isHot){
            // setGone with false makes the label visible, and a buy_num of 4 with a send_num of 1
            // reads 买4送1.
            holder.setGone(R.id.tv_product_status,false)
                .setText(R.id.tv_product_status, "买" + item.buy_num + "送" + item.send_num)
        }

    }
}
