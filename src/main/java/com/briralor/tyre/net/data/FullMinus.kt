package com.briralor.tyre.net.data

/**
 * 购物车的满减活动说明
 */
data class FullMinus(
    val name: String
)
