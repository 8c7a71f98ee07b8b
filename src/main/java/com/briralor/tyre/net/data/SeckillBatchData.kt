/*
 * Models one seckill batch; isSelect starts false and, like end, stays mutable.
 */
package com.briralor.tyre.net.data

data class SeckillBatchData(
    val id: String,
    val time: String,
    val status: Int,
    val shengyu: String,
    var isSelect: Boolean=false,
    var end: Long,
    val title: String
)
