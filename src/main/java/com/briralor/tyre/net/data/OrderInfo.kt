/*
 * Plain order record whose fields are all read-only except isaudit.
 */
package com.briralor.tyre.net.data

/**
 * start_late, start_lon, end_late and end_lon are held as Strings, not numbers.
 */
data class OrderInfo(
    val orderno: String,
    val addtime : String,
    val paymethod : String,
    val paymethod_name : String,
    var isaudit : Int,
    val start_late : String,
    val start_lon : String,
    val end_late : String,
    val end_lon : String,
    val send_type : Int,
    val ptstatus : Int
)
