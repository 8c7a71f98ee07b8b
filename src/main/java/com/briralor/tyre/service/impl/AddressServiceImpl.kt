/*
 * Exposes a member's receiver addresses (list a page, read one, add, edit, delete) by passing each
 * call's arguments unchanged to an injected AddressRepository and applying convert() to the
 * Observable it returns. The repository is the only state, and it is set by field injection after
 * construction, so no method may run before injection finishes.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.ReceiverAddress
import com.briralor.tyre.net.repository.AddressRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.AddressService

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class AddressServiceImpl @Inject constructor() : AddressService {

    /**
     * Filled by the injector once the constructor has run; because it is lateinit, any call made
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var addressRepository: AddressRepository

    override fun getAddressList(token: String, memberid: Int, page: Int): Observable<PageData<ReceiverAddress>> {
        return addressRepository.getAddressList(token, memberid, page).convert()
    }

    override fun getAddressDetail(token: String, addressId: Int): Observable<ReceiverAddress> {
        return addressRepository.getAddressDetail(token, addressId).convert()
    }

    /**
     * memberid is a String here and in editAddress but an Int in getAddressList. Arguments reach
     * the repository in declared order, with address placed right after districtid.
     */
    override fun addAddress(token: String, memberid: String, username: String, phone: String, provinceid: Int, cityid: Int, districtid: Int, address: String, isdefault: Int): Observable<String> {
        return addressRepository.addAddress(token, memberid, username, phone, provinceid, cityid, districtid,address, isdefault).convert()
    }

    /**
     * Same argument order as addAddress with addressId inserted after token, so a change to the
     * repository's parameter order must be mirrored here.
     */
    override fun editAddress(token: String, addressId: Int, memberid: String, username: String, phone: String, provinceid: Int, cityid: Int, districtid: Int, address: String, isdefault: Int): Observable<String> {
        return addressRepository.editAddress(token, addressId, memberid, username, phone, provinceid, cityid, districtid,address, isdefault).convert()
    }

    override fun deleteAddress(token: String, addressId: Int): Observable<String> {
        return addressRepository.deleteAddress(token, addressId).convert()
    }


}
