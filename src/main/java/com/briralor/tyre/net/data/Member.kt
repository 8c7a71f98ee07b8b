/*
 * Holds one member's account record as immutable values.
 */
package com.briralor.tyre.net.data

/**
 * Amounts are kept as strings, while flags and counts are Int.
 */
data class Member(
    val id: Int,
    val username: String,
    val telephone: String,
    val company: String,
    val isauth: Int, // 是否认证
    val wareid: Int,
    val authmoney: String,
    val authused: String,
    val authdays: Int,
    val title: String,
    val cname: String,
)
