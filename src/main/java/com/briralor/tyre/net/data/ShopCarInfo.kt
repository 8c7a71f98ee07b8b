/*
 * Groups a cart's counts, text total, products and FullMinus discount list.
 */
package com.briralor.tyre.net.data

data class ShopCarInfo(
    val cart_name: String,
    val cartnum: Int,
    val productnum: Int,
    val total: String,
    val checkedall: Int,
    val shoplist: List<ShopCarProduct>,
    val discount: List<FullMinus>
)
