package com.briralor.tyre.net.data

/**
 * 启动页图片，url 为空时保留布局里的图片
 */
data class SplashData(
    val url: String
)
