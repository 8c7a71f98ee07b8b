/*
 * Binds a list of keyword strings to item_product_keyword rows. Each row shows the string in one
 * text view, whose colour is set by TextViewUtil from two colour resources before the text is
 * assigned.
 */
package com.briralor.tyre.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.util.TextViewUtil

class KeyWordAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_keyword, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvKeyWord = holder.getView<AppCompatTextView>(R.id.tv_item_key_word)
        TextViewUtil.setTextColorGradient(tvKeyWord, R.color.color_F41C0F, R.color.color_FF652E)
        tvKeyWord.text = item
    }

}
