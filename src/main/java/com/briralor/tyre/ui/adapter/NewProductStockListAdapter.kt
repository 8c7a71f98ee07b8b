/*
 * Renders stock groups, one outer row per v4Stock, with its name and date above a nested list of
 * that group's V4StockItem rows. Every bind builds a new NewProductStockDetailAdapter over
 * item.product_key, so the button handlers edit num on those same item objects. The owner
 * registers a callback object through setOnReduceLickListener. Each button tap then reports
 * through it and redraws the tapped nested row.
 */
package com.briralor.tyre.ui.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.V4StockItem
import com.briralor.tyre.net.data.v4Stock

/**
 * Each outer row holds a nested stock list with a header. The add and reduce buttons change num on
 * the shared V4StockItem objects and tell the owner's listener, if one is set.
 */
class NewProductStockListAdapter(data: MutableList<v4Stock>) : BaseQuickAdapter<v4Stock, BaseViewHolder>(R.layout.item_new_product_number, data) {

    /**
     * Null until set. Each listener?. call below is skipped when nothing is registered.
     */
    var listener: onSetReduceAddClickListener? = null

    override fun convert(holder: BaseViewHolder, item: v4Stock) {
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_new_product_detail_desc_title_right_text, item.name)
            .setText(R.id.tv_new_product_detail_desc_title_left_text, item.date)
        //列表中的列表
        val rlvStock = holder.getView<RecyclerView>(R.id.rlv_stock_detail_list)
        // With no animator, notifyItemChanged redraws the row in place without a change animation.
        rlvStock.itemAnimator = null
        rlvStock.layoutManager = LinearLayoutManager(holder.itemView.context)
        val stockDetailAdapter = NewProductStockDetailAdapter(item.product_key)
        // Inflated with a null parent, so the root layout params declared in the header's XML are
        // not applied.
        val headerView: View = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_new_product_stock_list_header, null)
        stockDetailAdapter.addHeaderView(headerView)
        rlvStock.adapter = stockDetailAdapter
        stockDetailAdapter.addChildClickViewIds(R.id.item_btn_tv_new_product_stock_list_add, R.id.item_btn_tv_new_product_stock_list_reduce)
        stockDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as V4StockItem
            val stockNumber = item.stock
            if (view.id == R.id.item_btn_tv_new_product_stock_list_add) {
                // Add raises num only while it is below stock. With num 2 and stock 3, num becomes
                // 3 and onAddNum fires; a second tap leaves it at 3 and onAddNum does not fire.
                if (item.num < stockNumber) {
                    item.num = item.num + 1
                    listener?.onAddNum()
                } else if (item.num == stockNumber) {
                    item.num = stockNumber
                }
            } else if (view.id == R.id.item_btn_tv_new_product_stock_list_reduce) {
                // Reduce never goes below 0. At 0 the value is clamped and onReduceNum is skipped.
                if (item.num <= 0) {
                    item.num = 0
                } else {
                    item.num = item.num - 1
                    listener?.onReduceNum()
                }
            }
            // Fires on every tap of either button, even when num did not change.
            listener?.onSetReduceAddClick(item)
            // The header occupies position 0, so data items are shifted by one
            adapter.notifyItemChanged(position + 1)
        }
    }

    interface onSetReduceAddClickListener {
        fun onAddNum()
        fun onReduceNum()
        fun onSetReduceAddClick(v4StockItem: V4StockItem)
    }

    fun setOnReduceLickListener(onSetReduceAddClickListener: onSetReduceAddClickListener) {
        this.listener = onSetReduceAddClickListener
    }

}
