/*
 * Supplies image pages to a banner: each page is a full-size, center-cropped ImageView, and
 * binding loads the item's indexpic with Glide.
 */
package com.briralor.tyre.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.briralor.tyre.net.data.HomeRecommend

class BannerAdapter constructor(data: MutableList<HomeRecommend>): BannerImageAdapter<HomeRecommend>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {

        // The parent is force-unwrapped, so the banner must pass a non-null parent.
        val iv = ImageView(parent!!.context)
        iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(iv)
    }

    override fun onBindView(holder: BannerImageHolder?, data: HomeRecommend?, position: Int, size: Int) {
        //图片加载自己实现
        if (holder != null) {
            Glide.with(holder.imageView)
                .load(data!!.indexpic)
                .into(holder.imageView)
        }
    }


}
