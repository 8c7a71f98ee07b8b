/*
 * Pairs a title with a list of CateData entries; equality compares both.
 */
package com.briralor.tyre.net.data

data class HomeConfig(val title: String,val catelist: List<CateData>)
