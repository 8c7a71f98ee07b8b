/*
 * Groups a record's integer id and type with five string fields, including price and addtime, all
 * immutable.
 */
package com.briralor.tyre.net.data

data class BalanceData(
    val id: Int,
    val type: Int,
    val info: String,
    val price: String,
    val addtime: String,
    val type_name: String,
    val url: String
)
