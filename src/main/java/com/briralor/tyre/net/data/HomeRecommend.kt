/*
 * Holds one recommended item's id, picture and an Int type.
 */
package com.briralor.tyre.net.data

data class HomeRecommend(val id: String, val indexpic: String,val type: Int)
