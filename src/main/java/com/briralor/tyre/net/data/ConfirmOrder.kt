/*
 * Groups addresses, cart, totals and pickup stores for order confirmation; only uid is nullable
 * and reassignable.
 */
package com.briralor.tyre.net.data

data class ConfirmOrder(
    val shipfee: Int,
    val addresslist: List<ReceiverAddress>,
    val cart: CartInfo,
    val total: String,
    val title: String,//标题
    var uid: String?,
    val num: Int,
    val couponamount: String,//优惠券金额
    val wareaddresslist: List<WareAddress>//自提门店列表
)
