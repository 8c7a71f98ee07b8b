/*
 * Pairs an integer yearid with a name, compared by value as a data class.
 */
package com.briralor.tyre.net.data

data class YearData(
    val yearid: Int,

    val name: String
)
