/*
 * Pairs an integer paymethod and a url with a nested PayDetail record.
 */
package com.briralor.tyre.net.data

data class PayData(
    val paymethod : Int,
    val url : String,
    val data : PayDetail
)
