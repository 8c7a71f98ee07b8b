/*
 * Holds one product's fields as strings and ints; only price1 may be null, and price1, isHot and
 * is_speed can be reassigned.
 */
package com.briralor.tyre.net.data

data class Product(
    val id: String,
    val orderno: String,
    val productid: String,
    val specification: String,
    val title: String,
    val price: String,
    val num: Int,
    val indexpic: String,
    val type: Int,
    val sn: String,
    var price1: String?,
    val buy_num: Int,
    val send_num: Int,
    var isHot: Boolean,
    var is_speed: Int, // 快速安装
    val stock: Int,
    val keywords: String

)
