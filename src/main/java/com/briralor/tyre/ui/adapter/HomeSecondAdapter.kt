/*
 * Binds HomeProduct items into a home row with an image, a horizontal keyword list, the title,
 * capped stock and the price. Each bind builds a fresh KeyWordAdapter and LinearLayoutManager for
 * the nested RecyclerView, so keywords never carry over from one product to another.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.roundimageview.RoundImageView
import com.briralor.tyre.R
import com.briralor.tyre.net.data.HomeProduct
import java.util.ArrayList

class HomeSecondAdapter(data: MutableList<HomeProduct>) : BaseQuickAdapter<HomeProduct, BaseViewHolder>(R.layout.layout_item_home_second, data) {
    override fun convert(holder: BaseViewHolder, item: HomeProduct) {
        // Rows are not reused, so when the image load below is skipped the view keeps the layout's
        // own image rather than another product's.
        holder.setIsRecyclable(false)
        val item_img_product = holder.getView<RoundImageView>(R.id.item_img_product)
        // StringUtils.isEmpty is true for null or zero-length text; in those cases no Glide
        // request is made.
        if (!StringUtils.isEmpty(item.indexpic)){
            Glide.with(item_img_product).load(item.indexpic).into(item_img_product)
        }


        // Starts empty and becomes the new KeyWordAdapter's starting data.
        val keywords = ArrayList<String>()

        val item_home_second_product_keyword = holder.getView<RecyclerView>(R.id.item_home_second_product_keyword)
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val keyWordAdapter = KeyWordAdapter(keywords)
        // Keywords are added only when the item has some; an empty list leaves the nested list
        // blank.
        if(item.keywords.size >0){
            keyWordAdapter.addData(item.keywords)
        }

        item_home_second_product_keyword.layoutManager = layoutManager
        item_home_second_product_keyword.adapter = keyWordAdapter
        holder.setText(R.id.item_tv_product_name, item.title)
        // Same cap as the other product rows: more than 20 shows '20+', and 20 or fewer shows the
        // number.
        if (item.stock>20){
            holder.setText(R.id.item_tv_order_manager_product_serial_number, "20+")
        }else{
            holder.setText(R.id.item_tv_order_manager_product_serial_number, item.stock.toString())
        }
        SpanUtils.with(holder.getView<TextView>(R.id.tv_item_product_price)).append("￥").setFontSize(
            SizeUtils.sp2px(12F)
        )
            .append(item.price).setFontSize(SizeUtils.sp2px(18F))
            .create()
    }
}
