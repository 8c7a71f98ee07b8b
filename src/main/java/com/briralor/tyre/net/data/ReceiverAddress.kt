/*
 * Carries one receiver address record: contact name and phone, region ids and names, the street
 * address, coordinates and integer flags.
 */
package com.briralor.tyre.net.data

import java.io.Serializable

/**
 * isManager and isEdit are var, so callers can change them after construction; isEdit is 1 when it
 * is not passed.
 */
data class ReceiverAddress(
    val id: Int,
    val addtime: String,
    val isdefault: Int,
    val username: String,
    val telephone: String,
    val districtid: String,
    val address: String,
    val memberid: Int,
    val provinceid: String,
    val cityid: String,
    val shopid: Int,
    val longitude: Double,
    val latitude: Double,
    var isManager: Int,
    val province: String,
    val city: String,
    val district: String,
    var isEdit: Int=1,
    val zipcode: String,
    val region: String
) : Serializable
