/*
 * Immutable data holder pairing a name with an Int image; equality and hashCode compare both
 * fields.
 */
package com.briralor.tyre.common

data class HomeClassify(val name: String, val image: Int)
