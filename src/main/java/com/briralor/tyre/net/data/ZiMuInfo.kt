package com.briralor.tyre.net.data

/**
 * 字母
 * */
data class ZiMuInfo(
    val id: String,
    val en: String,
    var isSelect: Boolean = false
)
