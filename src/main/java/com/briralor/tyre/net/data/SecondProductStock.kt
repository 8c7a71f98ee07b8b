/*
 * One stock entry listed under a SecondProduct.
 */
package com.briralor.tyre.net.data

data class SecondProductStock(
    val year: String,
    val key: String,
    val key_name: String,
    val stock: Int,
    val price: String,
    var num: Int
    )
