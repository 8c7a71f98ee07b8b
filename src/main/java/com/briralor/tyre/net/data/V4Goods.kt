package com.briralor.tyre.net.data

/**
 * 到货订单配件
 * @property wareid 配件id
 * @property specification 配件规格id
 * @property num 配件数量
 */
data class V4Goods(
    val specification :Int,
    val num :Int,
    val wareid :Int,
)
