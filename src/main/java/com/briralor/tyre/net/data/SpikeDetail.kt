package com.briralor.tyre.net.data

/**
 * 活动基本数据
 */
data class SpikeDetail(
    val id: String,
    val end_date: String,//结束时间 格式 2019-12-04 00:00:00
    val start_date: String,//开始时间 格式 2019-12-04 00:00:00
    val content: String,//活动说明
    val title: String
)
