/*
 * Holds an Int code and a name; only the name can be reassigned.
 */
package com.briralor.tyre.net.data

data class City(
    val code: Int,
    var name: String
)
