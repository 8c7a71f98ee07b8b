/*
 * Holds one brand's id, name and image, all as strings.
 */
package com.briralor.tyre.net.data

data class HomeBrand(val id: String, val name: String, val img: String)
