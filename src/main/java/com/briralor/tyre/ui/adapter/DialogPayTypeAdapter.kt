/*
 * Lists PayType entries in a payment dialog, loading each icon from its url with Glide, showing
 * its name, and marking the selected entry.
 */
package com.briralor.tyre.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.roundimageview.RoundImageView
import com.briralor.tyre.R
import com.briralor.tyre.net.data.PayType

class DialogPayTypeAdapter(data: MutableList<PayType>) :
    BaseQuickAdapter<PayType, BaseViewHolder>(R.layout.item_dialog_paytype, data) {
    override fun convert(holder: BaseViewHolder, item: PayType) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's views for
        // another position.
        holder.setIsRecyclable(false)
        val item_dialog_pay_type_icon: RoundImageView =
            holder.getView(R.id.item_dialog_pay_type_icon)
        val item_dialog_pay_type_selected: AppCompatImageView =
            holder.getView(R.id.item_dialog_pay_type_selected)

        Glide.with(item_dialog_pay_type_icon).load(item.url)
            .into(item_dialog_pay_type_icon)
        holder.setText(R.id.item_dialog_pay_type_name, item.name)
        // isSelect picks ic_xz for the selected entry and ic_wxz otherwise. The flag is read only
        // here, so after it changes the row must be bound again to update.
        if(item.isSelect){
            item_dialog_pay_type_selected.setImageResource(R.drawable.ic_xz)
        }else{
            item_dialog_pay_type_selected.setImageResource(R.drawable.ic_wxz)
        }


    }

}
