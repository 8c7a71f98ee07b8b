/*
 * Holds one product's detail record as read-only, non-nullable properties, with lists of
 * specification, discount and v4Stock entries next to its single values.
 */
package com.briralor.tyre.net.data

/**
 * price, price1 and stock are typed as String, while status, is_old and both old_price bounds are
 * Int, so arithmetic on the String ones needs parsing first.
 */
data class ProductDetail(
        val id:String,
        val title:String,
        val sn:String,
        val indexpic:String,
        val keywords:String,
        val description:String,
        val content:String,
        val status:Int,
        val price:String,
        val price1:String,
        val stock:String,
        val is_old:Int,
        val old_price_max:Int,
        val old_price_min:Int,
        val kw:String,
        val chengben:String,
        val lishi:String,
        val stocklist:List<v4Stock>,
        val product:List<ProductDetailSpecifications>,
        val discount:List<ProductDetailDiscount>,
        val text:String,
        val miaosha_end_date:String

)
