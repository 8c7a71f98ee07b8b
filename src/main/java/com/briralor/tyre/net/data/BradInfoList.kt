/*
 * Wraps a mutable BrandInfo list; Serializable, and BrandInfo is Serializable too, so the whole
 * list can be serialized.
 */
package com.briralor.tyre.net.data

import java.io.Serializable

data class BradInfoList(val data: MutableList<BrandInfo>) : Serializable
