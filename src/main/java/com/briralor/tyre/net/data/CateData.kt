package com.briralor.tyre.net.data

/**
 * Both type and data_type are integer codes with no values defined here.
 */
data class CateData(
    val id: Int,
    val img: String,//banner图片
    val data_type: Int,//banner类型
    val appid: String,
    val url: String,//插件pagepath跳转
    val name: String,//banner初始名字
    val type: Int//banner点击类型
)
