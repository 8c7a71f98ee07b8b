/*
 * Binds HomeBrand items to a brand cell showing the brand's name and its image, which Glide loads
 * from img.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.HomeBrand

class HomeBrandAdapter(data: MutableList<HomeBrand>) :BaseQuickAdapter<HomeBrand, BaseViewHolder>(R.layout.item_home_brand, data) {
    override fun convert(holder: BaseViewHolder, item: HomeBrand) {
        val imageView= holder.getView<ImageView>(R.id.img_item_home_brand)
        // Glide is given the view's context rather than the view itself, so the request follows
        // that context's lifecycle.
        Glide.with(imageView.context).load(item.img).into(imageView)
        holder.setText(R.id.tv_item_home_brand_name,item.name)

    }
}
