/*
 * Holds an orderno with its amount, the amount stored as a Double.
 */
package com.briralor.tyre.net.data

data class PayState(
    val orderno: String,
    val amount: Double
)
