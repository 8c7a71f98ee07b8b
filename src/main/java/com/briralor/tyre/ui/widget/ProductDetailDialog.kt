/*
 * Dialog listing stock entries in a RecyclerView. The adapter shares listData, so setListData adds
 * entries to that list and refreshes the view. The adapter is only created in onCreate, which must
 * therefore run before any data is passed in.
 */
package com.briralor.tyre.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briralor.tyre.R
import com.briralor.tyre.net.data.ProductDetailSpecifications
import com.briralor.tyre.net.data.Stock
import com.briralor.tyre.ui.adapter.ProductDetailDialogListAdapter

class ProductDetailDialog : Dialog {
    lateinit var adapter: ProductDetailDialogListAdapter
    /**
     * Shared with the adapter, so changes to this list are what the RecyclerView shows.
     */
    val listData: MutableList<Stock> = ArrayList()

    constructor(ctx: Context, themeResId: Int) : super(ctx, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_product_detail_)
        // The adapter exists only after onCreate; calling setListData before it throws, since
        // adapter is lateinit.
        adapter = ProductDetailDialogListAdapter(listData)
        val stocksList = findViewById<RecyclerView>(R.id.rlv_dialog_product_detail_stocks_list)
        stocksList.layoutManager = LinearLayoutManager(context)
        stocksList.adapter = adapter

    }

    fun setListData(data: List<Stock>) {
        // Appends instead of replacing, so passing the same list twice shows each stock entry
        // twice.
        this.listData.addAll(data)
        this.adapter.notifyDataSetChanged()
    }

    fun setSpecificationsData(data: List<ProductDetailSpecifications>) {
        val size = data.size
        if (size > 0) {
            for (i in 0 until size) {

            }
        }

    }
}
