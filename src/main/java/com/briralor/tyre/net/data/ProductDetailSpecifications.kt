/*
 * One price option of a product; isSelect is the only property that can change.
 */
package com.briralor.tyre.net.data

data  class ProductDetailSpecifications(
        val pricetype:String,
        val price:String,
        val stock:Int,
        val key:Int,
        var isSelect:Boolean

)
