/*
 * Holds an order's recipient, shipping time and address parts.
 */
package com.briralor.tyre.net.data

data class OrderAddress(
    val shiptime: String,
    val username: String,
    val telephone: String,
    val address: String,
    val province: String,
    val city: String,
    val area: String,
)
