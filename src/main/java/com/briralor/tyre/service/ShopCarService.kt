/*
 * Shopping-cart calls by session token: listing, deleting, clearing, editing quantity and checked
 * state, and reading the total price as a String. Deletes and edits come in two forms. One names a
 * line by product, spec, warehouse and order type; the v4 form names it by cart id.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.ShopCarInfo

import io.reactivex.rxjava3.core.Observable

interface ShopCarService {

    /**
     * Returns the whole cart as one ShopCarInfo rather than a list.
     */
    fun getShopCarList(token:String):Observable<ShopCarInfo>

    /**
     * 删除单个商品
     */
    fun deleteSingleProduct(token:String, productId:String, specId:String, wareid:String ,
                       orderType:Int):Observable<String>


    /**
     * 删除单个商品
     */
    fun V4DeleteSingleProduct(token:String,
                              cartids:String):Observable<String>

    /**
     * 清空购物车
     */
    fun clearShopCar(token:String):Observable<String>

    //编辑商品数量
    fun productNumEdit(token:String, productId:String,specification:String,
                       num:String, wareId:String,  orderType:Int):Observable<String>

    /**
     * v4 编辑商品数量
     */
    fun v4ProductNumEdit(token:String, num:String,cartid:String):Observable<String>

    //编辑商品选中状态
    fun productCheckEdit(token:String, ids:List<String>,checked:Int):Observable<String>

    /**
     * v4 编辑商品选中状态
     */
    fun v4ProductCheckEdit(token:String,checked:Int,cartids:List<String>):Observable<String>

    //获取购物车采购总金额
    fun getShopCarTotalPrice(token:String):Observable<String>
}
