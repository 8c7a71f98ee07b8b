package com.briralor.tyre.net.data

/**
 * 三组仓库库存列表
 */
data class StockList(val a :List<Stock>, val b :List<Stock>, val c :List<Stock>)
