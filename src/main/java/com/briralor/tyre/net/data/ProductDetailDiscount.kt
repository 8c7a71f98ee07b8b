/*
 * Pairs a discount name with its list of string entries, as ProductDetail.discount holds.
 */
package com.briralor.tyre.net.data

data class ProductDetailDiscount(
        val name:String,
        val list:List<String>

)
