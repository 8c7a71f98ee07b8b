package com.briralor.tyre.net.data

// 订单商品
data class v4Stock(
    val id: Int,     // 商品id
    val name: String,   // 方案名称
    val shopid: Int,   // 仓位id
    val type: Int,   // 0是可自提
    val date: String,    // 营业时间
    val product_key: MutableList<V4StockItem>
)
