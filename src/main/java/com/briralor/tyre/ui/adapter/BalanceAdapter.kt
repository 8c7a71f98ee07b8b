/*
 * Binds balance records to list rows, loading each record's image URL with Glide and filling the
 * title, price, description and time text.
 */
package com.briralor.tyre.ui.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.BalanceData

class BalanceAdapter(data: MutableList<BalanceData>) : BaseQuickAdapter<BalanceData, BaseViewHolder>(R.layout.item_balance, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BalanceData) {
        // Marks the holder non-recyclable, so RecyclerView does not reuse this row's views,
        // including the Glide target, for another record.
        holder.setIsRecyclable(false)
        val imgView = holder.getView<AppCompatImageView>(R.id.item_img_balance_logo)
        Glide.with(imgView).load(item.url).into(imgView)
        holder.setText(R.id.item_tv_balance_title_text, item.type_name)
            .setText(R.id.item_tv_balance_price_text, item.price)
            .setText(R.id.item_tv_balance_desc_text, item.info)
            .setText(R.id.item_tv_balance_time_text, item.addtime)
    }
}
