/*
 * Immutable value holder for one presale line item, with its prices kept as strings.
 */
package com.briralor.tyre.net.data

data class PresaleProduct(
    val id: String,
    val num: Int,
    val price: String,
    val title: String,
    val productid: String,
    val indexpic: String,
    val price1: String
)
