/*
 * Holds one product's fields; prices stay strings while stock and is_jipei are Ints.
 */
package com.briralor.tyre.net.data

data class HomeProduct(
    val id: String,
    val sn: String,
    val title: String,
    val productid: String,
    val indexpic: String,
    val price: String,
    val price1: String,
    val stock: Int,
    val is_jipei:Int,
    val keywords: List<String>,
)
