package com.briralor.tyre.net.data

/**
 *    desc   :注册选择商家 地区
 */
data class RegisterProvince(
    val name: String,
    val provinceid: Int
)
