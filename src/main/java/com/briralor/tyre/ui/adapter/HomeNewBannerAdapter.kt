/*
 * Supplies pages to a zhpan banner view, one page per HomeRecommend, each showing that item's
 * indexpic image.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.briralor.tyre.R
import com.briralor.tyre.net.data.HomeRecommend
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeNewBannerAdapter() : BaseBannerAdapter<HomeRecommend>() {
  /**
   * viewType is ignored, so every page inflates the same item_custom_view layout.
   */
  override fun getLayoutId(viewType: Int): Int {
    return R.layout.item_custom_view
  }

  /**
   * position and pageSize go unused; the image comes from data alone.
   */
  override fun bindData(holder: BaseViewHolder<HomeRecommend>, data: HomeRecommend, position: Int, pageSize: Int) {
    val imageView: ImageView = holder.findViewById(R.id.banner_image)
    Glide.with(imageView.context).load(data.indexpic).into(imageView)

  }

}
