/*
 * Declares the Retrofit endpoints for the shopping cart: listing it, reading its total, editing
 * quantity, deleting, checking items and emptying it. Each is a form-encoded POST keyed by the
 * token that returns an RxJava Observable of BaseResponse. The v1 calls name a cart line by the
 * combination of productid, specification, wareid and order_type, while the v4 calls name it by a
 * cartid string, so a caller has to use the group whose identifiers it holds.
 */
package com.briralor.tyre.net.api

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.data.ShopCarInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * In the check calls, each element of ids[] or cartids[] becomes its own form pair with the
 * checked Int beside them, and an empty list sends only token and checked. V4DeleteSingleProduct
 * posts one cartid field, though its parameter is named cartids. The cart total comes back as a
 * String payload, not a number.
 */
interface ShopApi {

    //购物车列表
    @POST("/home/v1.cart/cartinfo")
    @FormUrlEncoded
    fun getShopCarList(
        @Field("token") token: String,
    ): Observable<BaseResponse<ShopCarInfo>>

    //购物车商品总价格
    @POST("/home/v1.cart/sum")
    @FormUrlEncoded
    fun getShopCarToTalPrice(
        @Field("token") token: String,
    ): Observable<BaseResponse<String>>

    //购物车商品编辑
    @POST("/home/v1.cart/edit")
    @FormUrlEncoded
    fun productNumEdit(
        @Field("token") token: String,
        @Field("productid") productid: String,
        @Field("specification") specification: String,
        @Field("num") num: String,
        @Field("wareid") wareId: String,
        @Field("order_type") orderType: Int,
        ): Observable<BaseResponse<String>>

    //购物车商品删除
    @POST("/home/v1.cart/delete")
    @FormUrlEncoded
    fun deleteSingleProduct(
        @Field("token") token: String,
        @Field("productid") productid: String,
        @Field("specification") specification: String,
        @Field("wareid") wareid: String,
        @Field("order_type") orderType: Int,
    ): Observable<BaseResponse<String>>

    //购物车选择
    @POST("/home/v1.cart/checkcart")
    @FormUrlEncoded
    fun productCheckEdit(
        @Field("token") token: String,
        @Field("ids[]") ids: List<String>,
        @Field("checked") checked:Int,
    ): Observable<BaseResponse<String>>


    //购物车清空
    @POST("/home/v1.cart/cartemptyall")
    @FormUrlEncoded
    fun clearShopCar(
        @Field("token") token: String,
    ): Observable<BaseResponse<String>>


    /***
     *  V4接口
     *      V4.shopCarList
     * */

    //购物车商品编辑
    @POST("/home/v4.cart/edit")
    @FormUrlEncoded
    fun v4ProductNumEdit(
        @Field("token") token: String,
        @Field("num") num: String,
        @Field("cartid") cartid: String,
    ): Observable<BaseResponse<String>>


    //购物车商品删除
    @POST("/home/v4.cart/delete")
    @FormUrlEncoded
    fun V4DeleteSingleProduct(
        @Field("token") token: String,
        @Field("cartid") cartids: String,
    ): Observable<BaseResponse<String>>

    //购物车选择
    @POST("/home/v4.cart/checkcart")
    @FormUrlEncoded
    fun v4ProductCheckEdit(
        @Field("token") token: String,
        @Field("checked") checked: Int,
        @Field("cartids[]") cartids: List<String>,
    ): Observable<BaseResponse<String>>

}
