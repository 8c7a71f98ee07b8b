package com.briralor.tyre.net.data

/**
 * Money totals are strings while shipfee is an Int; convert before combining.
 */
data class CartInfo(
val shoplist: ShopInfo,
val cart_name: String,
val shipfee: Int,//订单运费
val cartnum: Int,//订单商品数量
val productnum: String,
val total: String,//订单总金额
val amount: String,//订单优惠金额
val checkedall: Int//购物车商品选择状态
)
