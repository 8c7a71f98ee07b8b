/*
 * Read-only record whose seven fields, id and times included, are all Strings.
 */
package com.briralor.tyre.net.data

data class OrderWareAddress(
    val id: String,
    val title: String,
    val tel: String,
    val address: String,
    val consignee_tel: String,
    val consignee_name: String,
    val times: String
)
