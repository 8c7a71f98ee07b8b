/*
 * Groups one shop's coupons and products under its id, name, num and total.
 */
package com.briralor.tyre.net.data

data class PresaleShopInfo(
    val shopid: Int,
    val shopname: String,
    val num: Int,
    val total: String,
    val couponlist: List<CouponInfo>,
    //商品列表
    val items: List<Product>,
)
