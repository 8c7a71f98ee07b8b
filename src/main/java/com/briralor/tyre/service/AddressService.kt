/*
 * Receiver-address calls: a paged list per member, add, edit, delete and detail by address id.
 * Each takes the session token first and returns an Observable. Add and edit share the contact,
 * region id and isdefault fields, and edit also names the address. memberid is an Int for the list
 * but a String for add and edit.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.ReceiverAddress

import io.reactivex.rxjava3.core.Observable

interface AddressService {

    /**
     * 获取收货地址列表
     */
    fun getAddressList(token:String,memberid:Int,page:Int):Observable<PageData<ReceiverAddress>>

    /**
     * 添加收货地址
     */
    fun addAddress(token:String, memberid:String, username:String,
     phone:String,provinceid:Int,cityid:Int,
     districtid:Int,address:String,isdefault:Int):Observable<String>

    /**
     * 编辑收货地址
     */
    fun editAddress(token:String,addressId:Int, memberid:String, username:String,
                   phone:String, provinceid:Int, cityid:Int,
                   districtid:Int, address:String, isdefault:Int):Observable<String>


    /**
     * 删除收货地址
     */
    fun deleteAddress(token:String,addressId:Int):Observable<String>

    /**
     * 查看收货地址详情
     */
    fun getAddressDetail(token:String,addressId:Int):Observable<ReceiverAddress>

}
