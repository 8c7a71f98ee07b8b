package com.briralor.tyre.net.data

/**
 * 订单使用的优惠券。Nothing reads it, so every field may be absent.
 */
data class OrderCoupon(
    val no: String?,
    val title: String?,
    val amount: String?
)
