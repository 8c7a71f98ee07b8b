/*
 * Binds one stock row per `SecondProductStock`. `year`, `key_name`, `price` and `num` go straight
 * into their text views, and the stock count is capped before display.
 */
package com.briralor.tyre.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.SecondProductStock

class SecondProductStockAdapter(data: MutableList<SecondProductStock>) :
        BaseQuickAdapter<SecondProductStock,BaseViewHolder>(R.layout.item_second_product_stock_item,data) {


    override fun convert(holder: BaseViewHolder, item: SecondProductStock) {
        holder.setIsRecyclable(false)

        holder.setText(R.id.item_tv_second_product_stock_list_year,item.year)
                .setText(R.id.item_tv_second_product_stock_list_new_or_old,item.key_name)
                .setText(R.id.item_tv_second_product_price,item.price)
                .setText(R.id.item_btn_tv_second_product_stock_list_number,"${item.num}")

        // The comparison is strict: a stock of 20 shows "20", while 21 shows "20+".
        if (item.stock > 20) { //库存大于20 展示20+
            holder.setText(R.id.item_tv_second_product_stock, "20+")
        } else {//否则展示具体数量
            holder.setText(R.id.item_tv_second_product_stock, "${item.stock}")
        }

    }

}
