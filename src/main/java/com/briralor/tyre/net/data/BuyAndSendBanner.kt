/*
 * Holds an id, a title, start_date and end_date as strings, the contract text and a mutable
 * contract_url list.
 */
package com.briralor.tyre.net.data

data class BuyAndSendBanner(
    val id: String,
    val title: String,
    val start_date: String,
    val end_date: String,
    val contract: String,
    val contract_url: MutableList<String>
)
