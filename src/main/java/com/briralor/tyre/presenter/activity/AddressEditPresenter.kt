/*
 * Sends address detail, add and edit requests to the address service and routes each success to
 * its own view callback. Every method wraps the service call in execute with a BaseSubscriber
 * built on mView plus lifecycleProvider, so BasePresenter's view and provider must be set before
 * any call. None of these methods checks the network or calls showLoading first.
 */
package com.briralor.tyre.presenter.activity

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.AddressEditView
import com.briralor.tyre.net.data.ReceiverAddress
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.AddressServiceImpl

import javax.inject.Inject

/**
 *<p>
 * 地址添加编辑
 */
class AddressEditPresenter @Inject constructor() : BasePresenter<AddressEditView>() {
    /**
     * Read by all three methods, so none may run before field injection completes.
     */
    @Inject
    lateinit var addressServiceImpl: AddressServiceImpl

    /**
    *<p>
    * 获取地址详情信息
     * @param token
     * @param addressId
    */
    fun getAddressDetail(token: String, addressId: Int) {
        // addressId selects which stored address to load, and the result arrives as a single
        // ReceiverAddress.
        execute(addressServiceImpl.getAddressDetail(token, addressId),
            object : BaseSubscriber<ReceiverAddress>(mView) {
                override fun onNext(t: ReceiverAddress) {
                    mView.onSuccessAddressDetail(t)
                }
            }, lifecycleProvider)
    }

    /**
    *<p>
    * 添加地址
     * @param token
     * @param memberid
     * @param username
     * @param phone
     * @param provinceid
     * @param cityid
     * @param districtid
     * @param address
     * @param isdefault
    */
    fun addAddress(
        token: String,
        memberid: String,
        username: String,
        phone: String,
        provinceid: Int,
        cityid: Int,
        districtid: Int,
        address: String,
        isdefault: Int
    ) {
        // Arguments are forwarded in the order the service declares them; the region fields are
        // numeric ids while memberid stays a String.
        execute(addressServiceImpl.addAddress(
            token,
            memberid,
            username,
            phone,
            provinceid,
            cityid,
            districtid,
            address,
            isdefault
        ), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                mView.onAddSuccess(t)
            }
        }, lifecycleProvider)
    }

    /**
    *<p>
    * 编辑地址
     * @param token
     * @param addressId
     * @param memberid
     * @param username
     * @param phone
     * @param provinceid
     * @param cityid
     * @param districtid
     * @param address
     * @param isdefault
    */
    fun editAddress(
        token: String,
        addressId: Int,
        memberid: String,
        username: String,
        phone: String,
        provinceid: Int,
        cityid: Int,
        districtid: Int,
        address: String,
        isdefault: Int
    ) {
        // Same arguments as addAddress with addressId inserted second to name the record being
        // changed; keep both orders aligned with the service signatures when adding fields.
        execute(addressServiceImpl.editAddress(
            token,
            addressId,
            memberid,
            username,
            phone,
            provinceid,
            cityid,
            districtid,
            address,
            isdefault
        ), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                mView.onEditSuccess(t)
            }
        }, lifecycleProvider)
    }
}
