package com.briralor.tyre.net.data

/**
 * 二手商品的规格筛选项
 */
data class Specifications(
    val id: Int,

    val name: String
)
