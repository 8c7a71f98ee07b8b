/*
 * Holds a province code and name; name can be reassigned but code cannot.
 */
package com.briralor.tyre.net.data

data class Province(
        val code:Int,
        var name:String
)
