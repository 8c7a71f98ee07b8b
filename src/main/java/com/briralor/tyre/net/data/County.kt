/*
 * Same shape as City: a fixed Int code with a reassignable name.
 */
package com.briralor.tyre.net.data

data class County(
    val code: Int,
    var name: String
)
