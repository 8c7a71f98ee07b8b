/*
 * Binds one product card in a paged list. It loads the cover picture when `indexpic` is non-empty,
 * fills a horizontal keyword strip, and writes the title, stock count and a two-size price. The
 * holder is marked non-recyclable, so the nested keyword list and image stay with the item they
 * were bound for.
 */
package com.briralor.tyre.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.roundimageview.RoundImageView
import com.briralor.tyre.R
import com.briralor.tyre.net.data.HomeProduct

class SecondProductAdapter(data: MutableList<HomeProduct>):
        BaseQuickAdapter<HomeProduct, BaseViewHolder>(R.layout.layout_item_home_second, data)  ,LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: HomeProduct) {
        holder.setIsRecyclable(false)

        val ivProduct = holder.getView<RoundImageView>(R.id.item_img_product)
        if (!StringUtils.isEmpty(item.indexpic)) {
            Glide.with(ivProduct).load(item.indexpic).into(ivProduct)
        }

        // The keyword adapter starts on an empty list and only receives `item.keywords` when that
        // list has entries, so a product with no keywords shows an empty strip.
        val keywordList = ArrayList<String>()//items
        val keywordRlv = holder.getView<RecyclerView>(R.id.item_home_second_product_keyword)//列表对象
        val keywordManager = LinearLayoutManager(holder.itemView.context)//布局方式
        keywordManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        val keywordAdapter = KeyWordAdapter(keywordList)//适配器初始化数据
        if (item.keywords.size>0) {
            keywordAdapter.addData(item.keywords)//列表项添加中
        }
        keywordRlv.setLayoutManager(keywordManager) //关联布局方式
        keywordRlv.setAdapter(keywordAdapter) // 关联适配器

        holder.setText(R.id.item_tv_product_name,item.title)
            .setText(R.id.item_tv_order_manager_product_serial_number,"${item.stock}")

        val price = holder.getView<TextView>(R.id.tv_item_product_price)
        // The currency sign is drawn at 12sp and the price text at 18sp within one span. For
        // example, a small "￥" is followed by a large "199.00".
        SpanUtils.with(price)
            .append("￥")
            .setFontSize(SizeUtils.sp2px(12f))
            .append(item.price)
            .setFontSize(SizeUtils.sp2px(18f))
            .create()

    }
 }
