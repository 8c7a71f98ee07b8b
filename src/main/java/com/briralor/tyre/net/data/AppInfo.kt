/*
 * Holds an integer version and the app_url string as one immutable value.
 */
package com.briralor.tyre.net.data

data class AppInfo(val version: Int, val app_url: String)
