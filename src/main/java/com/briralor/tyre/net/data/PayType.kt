/*
 * Of the four fields only isSelect is var, so it can change after construction.
 */
package com.briralor.tyre.net.data

data class PayType(
    val id: Int,
    val name: String,
    val url: String,
    var isSelect: Boolean
)
