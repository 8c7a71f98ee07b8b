/*
 * Holds a seckill batch's id, time, status and end value, all read-only.
 */
package com.briralor.tyre.net.data

data class SeckillBath(
    val id: String,
    val time: String,
    val status: Int,
    val end: Long
)
