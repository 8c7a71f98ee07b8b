/*
 * Pairs an order's orderno with its orderid, both kept as Strings.
 */
package com.briralor.tyre.net.data

data class OrderResult(val orderno: String, val orderid : String)
