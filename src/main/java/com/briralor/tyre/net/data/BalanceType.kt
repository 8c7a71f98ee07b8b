/*
 * Pairs an integer id with name and url strings in one immutable value.
 */
package com.briralor.tyre.net.data

data class BalanceType(val id: Int, val name: String, val url: String)
