/*
 * Carries two separate mutable BrandInfo lists, list and tuijian; unlike BradInfoList, it is not
 * Serializable.
 */
package com.briralor.tyre.net.data

data class BrandListInfo(val list: MutableList<BrandInfo>, val tuijian: MutableList<BrandInfo>)
