/*
 * Binds each receiver address to a list row showing name, phone, full address and a default badge.
 * It registers the edit and delete views as child click targets, so the hosting screen receives
 * their taps.
 */
package com.briralor.tyre.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.ReceiverAddress

class AddressListAdapter(data: MutableList<ReceiverAddress>) : BaseQuickAdapter<ReceiverAddress, BaseViewHolder>(R.layout.layout_item_address, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ReceiverAddress) {
        holder.setText(R.id.item_address_name,item.username)
            .setText(R.id.item_address_phone,item.telephone)
            .setText(R.id.tv_item_address_detail,item.province + item.city + item.district + item.address)

        val view = holder.getView<TextView>(R.id.item_address_is_default)
        // Only isdefault equal to 1 shows the badge; INVISIBLE hides it but still reserves its
        // space in the row.
        if (item.isdefault == 1){
            view.visibility  = View.VISIBLE
        }else{
            view.visibility  = View.INVISIBLE
        }
        val deleteGroup = holder.getView<LinearLayout>(R.id.ll_item_address_delete_group)
        addChildClickViewIds(R.id.img_item_address_edit,R.id.ll_item_address_delete_group,R.id.btn_item_address_delete)
    }
}
