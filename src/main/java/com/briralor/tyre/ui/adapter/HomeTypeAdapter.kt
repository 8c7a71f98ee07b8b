/*
 * Shows each HomeClassify entry as an icon-only cell. item.image is used as a drawable resource id
 * and set directly on the ImageView, with no network load and no text.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.common.HomeClassify

class HomeTypeAdapter(data: MutableList<HomeClassify>) :
   BaseQuickAdapter<HomeClassify, BaseViewHolder>(R.layout.item_home_type, data) {
   override fun convert(holder: BaseViewHolder, item: HomeClassify) {
      val imageView: ImageView = holder.getView(R.id.img_item_home_type)
      imageView.setImageResource(item.image)

   }

}
