/*
 * Groups a confirmation's money values as strings, a mutable receiver address list, one product
 * summary and the warehouse addresses.
 */
package com.briralor.tyre.net.data

data class PresaleProductConfirmData(
    val num: Int,
    val shipfee: String,
    val couponamount: String,
    val addresslist: MutableList<ReceiverAddress>,
    val product: PresaleProductConfirmProduct,
    val total: String,
    val title: String,
    val wareaddresslist: List<WareAddress>
)
