/*
 * Shows each product specification as a text chip labelled with pricetype. The chip's background
 * drawable shows whether the item is selected.
 */
package com.briralor.tyre.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.ProductDetailSpecifications

class DialogProductSpecAdapter(data: MutableList<ProductDetailSpecifications>) : BaseQuickAdapter<ProductDetailSpecifications, BaseViewHolder>(R.layout.layout_item_product_dialog_spec, data) {
    override fun convert(holder: BaseViewHolder, item: ProductDetailSpecifications) {

        val tv_dialog_item_spec_name = holder.getView<TextView>(R.id.tv_dialog_item_spec_name)
        tv_dialog_item_spec_name.text = item.pricetype
        // Selection is stored on the item and read here, so toggling isSelect takes effect only
        // once the row is rebound.
        if(item.isSelect){
            tv_dialog_item_spec_name.setBackgroundResource(R.drawable.shape_dialog_product_detail_specifications_select)
        }else{
            tv_dialog_item_spec_name.setBackgroundResource(R.drawable.shape_dialog_product_detail_specifications_normal)
        }
    }

}
