package com.briralor.tyre.net.data

/**
 * 对账单页面的地址，在 WebActivity 中打开
 */
data class StatementOfAccount(
    val url: String
)
