package com.briralor.tyre.net.data

/**
 *  ------------------------
 *
 * js 交易
 * ------------------------
 *
 * */
data class WebData(
    val title: String,

    val content: String
)
