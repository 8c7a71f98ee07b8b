/*
 * Binds CateData categories to home-screen cells. Each cell shows the category name, and Glide
 * loads its img into the icon.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.CateData

class HomeClassifyAdapter(data: MutableList<CateData>) :
    BaseQuickAdapter<CateData, BaseViewHolder>(R.layout.item_home_classify, data) {
    override fun convert(holder: BaseViewHolder, item: CateData) {
        val imageView = holder.getView<ImageView>(R.id.img_item_home_classify)
        holder.setText(R.id.tv_item_home_classify,item.name)
        // Loads through the view's context, so the request follows that context's lifecycle rather
        // than the view's.
        Glide.with(imageView.context).load(item.img).into(imageView)

    }
}
