/*
 * Forwards shopping-cart calls to ShopApi and returns each Observable unsubscribed: listing,
 * clearing, editing quantity and selection, deleting, and totalling. Two families sit side by
 * side. The non-v4 ones name an item by product id, specification and warehouse plus an order
 * type. The v4 ones name it by cart id alone. ShopApi is obtained from RetrofitFactory on every
 * call, and nothing is stored.
 */
package com.briralor.tyre.net.repository

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.ShopApi
import com.briralor.tyre.net.data.ShopCarInfo

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class ShopCarRepository @Inject constructor() {

    fun getShopCarList(token:String): Observable<BaseResponse<ShopCarInfo>> {
        return RetrofitFactory.getInstance().create(ShopApi::class.java).getShopCarList(token)
    }

    fun clearShopCar(token: String):Observable<BaseResponse<String>>{
        return RetrofitFactory.getInstance().create(ShopApi::class.java).clearShopCar(token)
    }

    /**
     * num stays a String and orderType an Int; wareId identifies the item together with productId
     * and specification.
     */
    fun productNumEdit(token:String,productId:String,specification:String,
                       num:String,wareId:String,orderType:Int): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(ShopApi::class.java).productNumEdit(token,productId,specification,num,wareId, orderType)
    }

    /**
     * Only num and cartid are sent with the token.
     */
    fun v4ProductNumEdit(token:String,num:String,cartid:String): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(ShopApi::class.java).v4ProductNumEdit(token,num,cartid)
    }

    /**
     * One checked value goes with the whole ids list; the v4 version takes checked before the list
     * instead of after it.
     */
    fun productCheckEdit(token: String, ids: List<String>, checked: Int):Observable<BaseResponse<String>>{
       return RetrofitFactory.getInstance().create(ShopApi::class.java).productCheckEdit(token,ids,checked)
    }

    fun v4ProductCheckEdit(token: String, checked: Int, cartids: List<String>):Observable<BaseResponse<String>>{
        return RetrofitFactory.getInstance().create(ShopApi::class.java).v4ProductCheckEdit(token,checked,cartids)
    }

    fun deleteSingleProduct(token: String, productId: String, spec_id: String, wareid: String, orderType:Int):Observable<BaseResponse<String>>{
        return RetrofitFactory.getInstance().create(ShopApi::class.java).deleteSingleProduct(token,productId,spec_id,wareid, orderType)
    }

    /**
     * cartids is a single String here, whereas v4ProductCheckEdit takes a List, so joining several
     * ids is up to the caller.
     */
    fun V4DeleteSingleProduct(token: String, cartids: String):Observable<BaseResponse<String>>{
        return RetrofitFactory.getInstance().create(ShopApi::class.java).V4DeleteSingleProduct(token,cartids)
    }

    /**
     * The total comes back as a String, not a number.
     */
    fun getShopCarTotalPrice(token: String):Observable<BaseResponse<String>>{
        return RetrofitFactory.getInstance().create(ShopApi::class.java).getShopCarToTalPrice(token)
    }


}
