package com.briralor.tyre.net.data

/**
 * 仓库地址
 */
data class WareAddress(
    val id: Int,
    val title: String,
    val tel: String,
    val address: String,
    // 营业时间
    val times: String
)
