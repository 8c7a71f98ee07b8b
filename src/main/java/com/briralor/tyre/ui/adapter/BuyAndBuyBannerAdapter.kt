/*
 * Builds banner pages from a list of image URL strings: each page is a full-size, center-cropped
 * ImageView into which Glide loads the string, and the value is logged on bind.
 */
package com.briralor.tyre.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BuyAndBuyBannerAdapter constructor(data: MutableList<String>): BannerImageAdapter<String>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {

        val iv = ImageView(parent!!.context)
        iv.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(iv)
    }

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        //图片加载自己实现
        if (holder != null) {
            // The log line force-unwraps data, so a null entry throws here before Glide is called.
            LogUtils.d("获取的买送数据是:${data!!}")
            Glide.with(holder.imageView)
                .load(data)
                .into(holder.imageView)
        }

    }

}
