/*
 * Holds one product summary with a single shop, an Int count and money amounts as strings.
 */
package com.briralor.tyre.net.data

data class PresaleProductConfirmProduct(
    val shoplist: PresaleShopInfo,
    val productnum: Int,
    val total: String,
    val amount: String,
    val shipfee: String
)
