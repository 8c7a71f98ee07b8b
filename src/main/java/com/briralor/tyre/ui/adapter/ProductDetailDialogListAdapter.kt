/*
 * Binds each warehouse Stock entry of the product detail dialog to a row showing its name, a stock
 * figure and a delivery time, and highlights rows whose isSelect is set.
 */
package com.briralor.tyre.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.Stock

class ProductDetailDialogListAdapter(data: MutableList<Stock>) :
    BaseQuickAdapter<Stock, BaseViewHolder>(
        R.layout.item_dialog_product_detail_warehouse,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: Stock) {
        // Keeps the holder out of the recycled pool, so the highlight applied below is not carried
        // over to another warehouse's row.
        holder.setIsRecyclable(false)
        val llGroup = holder.getView<LinearLayout>(R.id.ll_dialog_product_detail_warehouse_group)
        val tvWarehouse = holder.getView<TextView>(R.id.tv_dialog_product_detail_warehouse_name)
        tvWarehouse.text = item.name

        val tvStock = holder.getView<TextView>(R.id.tv_dialog_product_detail_stock)
        // stock is a string parsed with toInt: 8 or more shows 充足 and fewer shows the figure
        // itself, so "12" reads 充足 and "5" reads 5. A non-numeric string throws
        // NumberFormatException.
        if (item.stock.toInt() >= 8) {
            tvStock.text = "充足"
        } else {
            tvStock.text = item.stock
        }

        val tvTimeOfDelivery = holder.getView<TextView>(R.id.tv_dialog_product_detail_time_of_delivery)
        tvTimeOfDelivery.text = item.time

        if (item.isSelect) {
            llGroup.setBackgroundResource(R.drawable.shape)
            tvWarehouse.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            tvStock.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            tvTimeOfDelivery.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        }
    }
}
