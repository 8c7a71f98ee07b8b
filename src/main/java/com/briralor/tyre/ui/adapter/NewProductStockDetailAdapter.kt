/*
 * Binds V4StockItem entries to striped rows that show the year, the price, the chosen quantity num
 * and the stock. Stock is capped for display at 20+.
 */
package com.briralor.tyre.ui.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.V4StockItem

class NewProductStockDetailAdapter(data: MutableList<V4StockItem>) : BaseQuickAdapter<V4StockItem, BaseViewHolder>(R.layout.item_new_product_stock_list_item,data) {
    override fun convert(holder: BaseViewHolder, item: V4StockItem) {
        // Not recyclable, so each holder stays tied to one row and keeps the background and texts
        // set here.
        holder.setIsRecyclable(false)
        val llNewProductRoot = holder.getView<LinearLayout>(R.id.ll_item_new_product_root)
        // The stripe follows layoutPosition, which counts any header. With the one header
        // NewProductStockListAdapter adds, the first item is at position 1 and gets color_fdf9f9.
        if (holder.layoutPosition % 2 == 0){
            llNewProductRoot.setBackgroundResource(R.color.color_fcf1f1)
        }else{
            llNewProductRoot.setBackgroundResource(R.color.color_fdf9f9)
        }
        holder.setText(R.id.item_tv_new_product_year_text,item.key_name)
            .setText(R.id.item_tv_new_product_price_text, item.price)
            .setText(R.id.item_btn_tv_new_product_stock_list_number,item.num.toString())
        // Stock above 20 is shown as a capped label: 35 shows "20+", while 20 shows "20".
        if (item.stock > 20){
            holder.setText(R.id.item_tv_new_product_stock_text,"20+")
        }else{
            holder.setText(R.id.item_tv_new_product_stock_text,item.stock.toString())
        }
    }


}
