package com.briralor.tyre.net.data

// 商品
data class V4StockItem(
    val stock: Int,      // 库存
    val key: Int,    // 商品id
    val key_name: String,   // 商品名称
    val price: String,     // 价格
    var num: Int     // 数量
)
