/*
 * Shows a list of SpecInfo entries in the brand item layout, binding only each entry's name into
 * its text view.
 */
package com.briralor.tyre.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.SpecInfo

class SearchDialogAdapter(data: MutableList<SpecInfo>) :
    BaseQuickAdapter<SpecInfo, BaseViewHolder>(
        R.layout.item_brand,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: SpecInfo) {
        holder.setText(R.id.tv_item_brand_name, item.name)
    }
}
