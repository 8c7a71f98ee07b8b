/*
 * Binds a list of SingleData into single-choice rows, each with a checkbox and a title.
 */
package com.briralor.tyre.ui.widget.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.SingleData

class SingleChooseAdapter(data:MutableList<SingleData>) : BaseQuickAdapter<SingleData,BaseViewHolder>(R.layout.item_single_choose_dialog,data){


    override fun convert(holder: BaseViewHolder, item: SingleData) {
        // Turning off recycling gives each row its own holder; the checkbox is set from isChoose
        // on every bind.
        holder.setIsRecyclable(false)
        holder.getView<CheckBox>(R.id.cb_single_choose).isChecked = item.isChoose
        holder.setText(R.id.tv_item_single_dialog_title,item.name)
    }
}
