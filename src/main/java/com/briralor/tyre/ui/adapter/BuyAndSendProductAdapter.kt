/*
 * Binds buy-and-send products to rows showing an image, a keyword list, the title, the stock count
 * and a price in two font sizes. Each row builds its own nested RecyclerView, with a
 * KeyWordAdapter over a list holding only the product's tag.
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
import com.briralor.tyre.net.data.BuyAndSendProduct

class BuyAndSendProductAdapter(data: MutableList<BuyAndSendProduct>) :
    BaseQuickAdapter<BuyAndSendProduct, BaseViewHolder>(R.layout.layout_item_home_second, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, product: BuyAndSendProduct) {
        // The holder is non-recyclable, so the nested RecyclerView and adapter created below
        // belong to this row only.
        holder.setIsRecyclable(false)
        val itemImgProduct  = holder.getView<RoundImageView>(R.id.item_img_product)
        // An empty indexpic skips Glide and leaves whatever the layout already shows.
        if (!StringUtils.isEmpty(product.indexpic)){
            Glide.with(itemImgProduct).load(product.indexpic).into(itemImgProduct)
        }
        //关键词
        val mKeyWord: RecyclerView  = holder.getView(R.id.item_home_second_product_keyword)
        mKeyWord.layoutManager = LinearLayoutManager(holder.itemView.context)
        val keyWordList =ArrayList<String>()
        keyWordList.add(product.tag)
        mKeyWord.adapter = KeyWordAdapter(keyWordList)
        holder.setText(R.id.item_tv_product_name, product.title)
            .setText(R.id.item_tv_order_manager_product_serial_number, product.stock.toString())
        val tvPrice = holder.getView<TextView>(R.id.tv_item_product_price)
        // One spanned text: the fullwidth yen sign at 12sp, then the price at 18sp, for example ￥
        // followed by 199.
        SpanUtils.with(tvPrice)
            .append("\uffE5")
            .setFontSize(SizeUtils.sp2px(12f))
            .append(product.price)
            .setFontSize(SizeUtils.sp2px(18f))
            .create()

    }
}
