/*
 * Renders brand choices as rows titled with the brand name and styled by the item's isSelect flag:
 * selected rows get the shaped background and white text, and the others get dark text.
 */
package com.briralor.tyre.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.BrandInfo

class BrandAdapter(data: MutableList<BrandInfo>) :
    BaseQuickAdapter<BrandInfo, BaseViewHolder>(R.layout.layout_item_search_brand, data) {
    override fun convert(holder: BaseViewHolder, brand: BrandInfo) {
        // Non-recyclable holders keep each row's views tied to one brand, so styles set here are
        // not carried over to another row.
        holder.setIsRecyclable(false)
        val brandBodyView = holder.getView<RelativeLayout>(R.id.item_search_brand_group)
        val titleView = holder.getView<TextView>(R.id.item_search_brand_title)
        titleView.text = brand.name
        if (brand.isSelect){
            brandBodyView.setBackgroundResource(R.drawable.shape)
            titleView.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.white))
        }else{
            titleView.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_333333))
        }
    }
}
