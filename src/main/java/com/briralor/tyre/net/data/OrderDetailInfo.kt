/*
 * Gathers an order's products, address, coupon, prices and warehouse address in one object.
 */
package com.briralor.tyre.net.data

/**
 * Prices are strings, while status and is_self_pickup are Int codes.
 */
data class OrderDetailInfo(
    val products: List<Product>,
    val info: OrderInfo,
    val address: OrderAddress,
    val coupon: OrderCoupon,
    val goods_price: String,
    val order_price: String,
    val amount: String,
    val discount: String,
    val status: Int,
    val usebalance: String,
    val wareaddress: OrderWareAddress,
    val is_self_pickup: Int,  // 是否自提
)
