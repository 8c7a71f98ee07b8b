/*
 * Holds one product's descriptive text and prices, kept as strings rather than numbers, plus its
 * stock entries.
 */
package com.briralor.tyre.net.data

data class SecondProduct (
    val id: String,
    val title: String,
    val indexpic: String,
    val description: String,
    val content: String,
    val price: String,
    val productid: String,
    val new_price: String,
    val kw: String,
    val is_new: Int,
    val stocklist: List<SecondProductStock>
)
