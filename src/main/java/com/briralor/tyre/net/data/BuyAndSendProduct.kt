/*
 * Read-only product record holding buy_num and send_num counts, stock, and price and price1 as
 * strings.
 */
package com.briralor.tyre.net.data

data class BuyAndSendProduct(
    val id: String,
    val productid: String,
    val buy_num: Int,
    val send_num: Int,
    val title: String,
    val sn: String,
    val indexpic: String,
    val price: String,
    val price1: String,
    val stock: Int,
    val tag: String,
)
