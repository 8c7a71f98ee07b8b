/*
 * Lists brands as header rows, each bound only to the brand's name; selection state and the other
 * brand fields are not shown.
 */
package com.briralor.tyre.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.BrandInfo

class BrandHeaderAdapter(data: MutableList<BrandInfo>) : BaseQuickAdapter<BrandInfo, BaseViewHolder>(R.layout.item_brand_header, data) {
    override fun convert(holder: BaseViewHolder, brand : BrandInfo) {

        holder.setText(R.id.tv_item_brand_header_name,brand.name)
    }
}
