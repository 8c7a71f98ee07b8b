package com.briralor.tyre.net.data

/**
 * @property id id
 * @property amount 金额
 */
data class UserSaldo(
    val id :Int,
    val amount :String
)
