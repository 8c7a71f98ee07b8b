/*
 * Wraps a single String field, data, which PayData holds as its data.
 */
package com.briralor.tyre.net.data

data class PayDetail(
    val data : String
)
