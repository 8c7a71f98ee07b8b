/*
 * Brand record where isSelect is the only mutable property; as a data-class property it also
 * counts in equals and hashCode.
 */
package com.briralor.tyre.net.data

import java.io.Serializable

data class BrandInfo(
    val id: String,
    val name: String,
    val en: String,
    var isSelect: Boolean
) : Serializable
