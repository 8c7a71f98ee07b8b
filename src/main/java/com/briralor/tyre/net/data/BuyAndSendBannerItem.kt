/*
 * Wraps a single indexpic string in one immutable value.
 */
package com.briralor.tyre.net.data

data class BuyAndSendBannerItem(val indexpic: String)
