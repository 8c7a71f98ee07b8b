package com.briralor.tyre.net.data

/**
 *    desc   :注册选择商家 商家
 */
data class RegisterShop(
    val shopid:Int,
    val title:String
)
