/*
 * Unlike City, both code and name are var, so either can change.
 */
package com.briralor.tyre.net.data

data class CityBean(
    var code: Int,
    var name: String
)
