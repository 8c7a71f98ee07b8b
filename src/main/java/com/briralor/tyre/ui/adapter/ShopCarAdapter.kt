/*
 * Binds one shopping-cart row: picture, selection icon, quantity controls or delete label, stock
 * label, name, quantity, a two-size price and a status text. `is_edit` swaps the quantity group
 * for the delete label, and `checked` picks the selected or unselected icon. The holder is marked
 * non-recyclable, so these visibility changes stay with the row they were made for.
 */
package com.briralor.tyre.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.ShopCarProduct

class ShopCarAdapter (data: MutableList<ShopCarProduct>):BaseQuickAdapter<ShopCarProduct,BaseViewHolder>(R.layout.item_shop_car,data){
    /**
     * The id is the row's position, so it follows the slot, not the product. For example, after
     * the first item is removed, the next product takes id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun convert(holder: BaseViewHolder, item: ShopCarProduct) {
        holder.setIsRecyclable(false)
        val productImg = holder.getView<ImageView>(R.id.img_item_shop_car_product)
        val checkBox = holder.getView<ImageView>(R.id.cb_item_shop_car_is_select)
        val price = holder.getView<TextView>(R.id.tv_item_shop_car_price)
        val minus = holder.getView<ImageView>(R.id.img_item_shop_car_minus)
        val add = holder.getView<ImageView>(R.id.img_item_shop_car_add)
        if (!StringUtils.isEmpty(item.indexpic)){
            Glide.with(productImg).load(item.indexpic).into(productImg)
        }

        if (item.is_edit){//是否处于编辑状态 is_edit
            holder.setGone(R.id.ll_product_number_group,true)
                .setVisible(R.id.tv_delete_product,true)
        }else{
            holder.setVisible(R.id.ll_product_number_group,true)
                .setGone(R.id.tv_delete_product,true)
        }
        if (item.checked==1){//是否选中
            checkBox.setImageResource(R.drawable.ic_xz)
        }else{
            checkBox.setImageResource(R.drawable.ic_wxz)
        }

        //金额为 0.00 的商品不能增加和减少
        if (item.price.equals("0.00")){
            holder.setVisible(R.id.img_item_shop_car_add,false)
                    .setVisible(R.id.img_item_shop_car_minus,false)
        }

        // `stock` is text parsed with `toInt`, which throws `NumberFormatException` for empty or
        // non-integer text such as "3.5". A stock of "9" shows the plenty label, while "8" shows
        // "8".
        if (item.stock.toInt() > 8){//库存大于8 展示充足
            holder.setText(R.id.tv_item_shop_car_stock,"充足")
        }else{//否则展示具体数量
            holder.setText(R.id.tv_item_shop_car_stock,item.stock)
        }

        holder.setText(R.id.tv_item_shop_car_name,item.title)
            .setText(R.id.tv_item_shop_car_num,"${item.num}")

        SpanUtils.with(price)
            .append("￥")
            .setFontSize(SizeUtils.sp2px(12f))
            .append(item.price)
            .setFontSize(SizeUtils.sp2px(18f))
            .create()
        // The server-provided `text` is shown as is, with no mapping.
        holder.setText(R.id.tv_shop_car_product_status,item.text)




    }
}
