/*
 * Immutable value holder for a presale item's details; prices and dates are kept as text, while
 * num, stock, minnum and surplus_num are Int.
 */
package com.briralor.tyre.net.data

data class PreSaleDetailData(
    val productid: String,
    val title: String,
    val sn: String,
    val indexpic: String,
    val keywords: String,
    val description: String,
    val content: String,
    val status: Int,
    val price1: String,
    val id: String,
    val price: String,
    val num: Int,
    val stock: Int,
    val minnum: Int,
    val production_year: String,
    val surplus_num: Int,
    val arrivaltime: String,
)
