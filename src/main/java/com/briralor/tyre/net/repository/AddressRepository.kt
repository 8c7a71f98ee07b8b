/*
 * Wraps the address endpoints of AddressApi in one injectable class. Each method gets
 * RetrofitFactory's shared instance, creates a fresh AddressApi proxy and returns that call's
 * Observable without subscribing to it. No fields are kept, so the methods share no state and can
 * be called in any order.
 */
package com.briralor.tyre.net.repository

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.AddressApi
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.ReceiverAddress
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * 地址相关请求
 */

class AddressRepository @Inject constructor() {
   fun getAddressList(token:String, memberid:Int,page:Int): Observable<BaseResponse<PageData<ReceiverAddress>>> {
        return RetrofitFactory.getInstance().create(AddressApi::class.java).getAddressList(token,memberid,page)
    }

    fun getAddressDetail(token: String, addressId: Int): Observable<BaseResponse<ReceiverAddress>>{
        return RetrofitFactory.getInstance().create(AddressApi::class.java).getAddressDetail(token,addressId)
    }

    /**
     * memberid is a String here and in editAddress but an Int in getAddressList, so a caller
     * holding an Int id must convert it.
     */
    fun addAddress(token: String, memberid: String, username: String, phone: String, provinceid: Int, cityid: Int, districtid: Int, address: String, isdefault: Int): Observable<BaseResponse<String>>{
        return RetrofitFactory.getInstance().create(AddressApi::class.java).addAddress(token, memberid, username, phone, provinceid, cityid, districtid, address, isdefault)
    }

    fun editAddress(token: String,address_id:Int, memberid: String, username: String, phone: String, provinceid: Int, cityid: Int, districtid: Int, address: String, isdefault: Int): Observable<BaseResponse<String>>{
        // address_id goes out as its decimal string, for example 12 as "12", while
        // getAddressDetail and deleteAddress pass their id as an Int.
        return RetrofitFactory.getInstance().create(AddressApi::class.java).editAddress(token,address_id.toString(), memberid, username, phone, provinceid, cityid, districtid, address, isdefault)
    }

    fun deleteAddress(token: String, addressId: Int): Observable<BaseResponse<String>>{
        return RetrofitFactory.getInstance().create(AddressApi::class.java).deleteAddress(token, addressId)
    }
}
