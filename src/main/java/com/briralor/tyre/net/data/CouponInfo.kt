/*
 * Holds one coupon record as plain values, with money amounts and times kept as strings rather
 * than numbers.
 */
package com.briralor.tyre.net.data

/**
 * Only isSelect is a var, and because it is a constructor property it counts in equals and
 * hashCode.
 */
data class CouponInfo(
    val id: String,
    val no: String,
    val title: String,
    val addtime: String,
    val num: Int,
    val cost: String,
    val amount: String,
    val memberid: String,
    val timefrom: String,
    val timeto: String,
    val num1: Int,
    val gettime: String,
    val num2: Int,
    val remark: String,
    val isauto: String,
    val usetime: String,
    val batchid: String,
    val shopid: String,
    val status: Int,
    var isSelect: Boolean
)
