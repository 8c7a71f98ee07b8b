/*
 * Declares the shipping address endpoints as a Retrofit interface: list, region lookup, add,
 * delete, detail and edit. Each method is a form-encoded POST to a PathUtils route that sends a
 * token field and returns an RxJava 3 Observable of BaseResponse; Retrofit's RxJava adapter makes
 * the request only on subscribe. Wire names come from @Field, not parameter names, so phone goes
 * out as telephone. The memberid is an Int when listing but a String when adding or editing, and
 * the address id is an Int for delete and detail but a String for edit.
 */
package com.briralor.tyre.net.api

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.PathUtils
import com.briralor.tyre.net.data.CityBean
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.ReceiverAddress
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

//地址相关的api接口
interface AddressApi {

    //获取地址列表
    @POST(PathUtils.RECEIVING_ADDRESS_URL)
    @FormUrlEncoded
    fun getAddressList(@Field("token") token:String,
                       @Field("memberid") memberid:Int,
                       @Field("p") page:Int
    ): Observable<BaseResponse<PageData<ReceiverAddress>>>

    /**
     * Sends only token and code, a string, and returns a mutable list of CityBean rather than a
     * PageData, so no page number is involved.
     */
    @POST(PathUtils.AREA_URL)
    @FormUrlEncoded
    fun getArea(@Field("token") token:String,
                @Field("code") code:String)
    :Observable<BaseResponse<MutableList<CityBean>>>


    //新增收货地址
    @POST(PathUtils.ADD_ADDRESS_URL)
    @FormUrlEncoded
    fun addAddress(@Field("token")token:String,
                   @Field("memberid")memberid:String,
                   @Field("username")username:String,
                   @Field("telephone")phone:String,
                   @Field("provinceid")provinceid:Int,
                   @Field("cityid")cityid:Int,
                   @Field("districtid")districtid:Int,
                   @Field("address")address:String,
                   @Field("isdefault")isdefault:Int)
    : Observable<BaseResponse<String>>

    //删除收货地址
    @POST(PathUtils.DELETE_ADDRESS_URL)
    @FormUrlEncoded
    fun deleteAddress(@Field("token")token:String,
                      @Field("id") address_id:Int)
     : Observable<BaseResponse<String>>

    //获取地址详情
    @POST(PathUtils.ADDRESS_DETAIL_URL)
    @FormUrlEncoded
    fun getAddressDetail(@Field("token")token: String,
                         @Field("id") addressId: Int)
            : Observable<BaseResponse<ReceiverAddress>>

    //编辑地址
    @POST(PathUtils.EDIT_ADDRESS_URL)
    @FormUrlEncoded
    fun editAddress(@Field("token")token:String,
                    @Field("id")addressId:String,
                    @Field("memberid")memberid:String,
                    @Field("username")username:String,
                    @Field("telephone")phone:String,
                    @Field("provinceid")provinceid:Int,
                    @Field("cityid")cityid:Int,
                    @Field("districtid")districtid:Int,
                    @Field("address")address:String,
                    @Field("isdefault")isdefault:Int)
            : Observable<BaseResponse<String>>
}
