/*
 * Loads a page of delivery addresses for a member and deletes single addresses through the address
 * service, passing each success to the view. Both calls go through execute with a BaseSubscriber
 * on mView and lifecycleProvider, with no network check or loading indicator.
 */
package com.briralor.tyre.presenter.activity

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.AddressView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.ReceiverAddress
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.AddressServiceImpl

import javax.inject.Inject

/**
 *<p>
 * 我的收货地址
 */
class AddressPresenter @Inject constructor() : BasePresenter<AddressView>() {
    @Inject
    lateinit var addressServiceImpl: AddressServiceImpl

    /**
     *<p>
     * 获取我的收货地址列表
     * @param token
     * @param memberId
     * @param page
     */
    fun getAddressList(token: String, memberId: Int, page: Int) {
        // page is passed straight to the service; the view receives the PageData wrapper rather
        // than a bare list.
        execute(addressServiceImpl.getAddressList(token, memberId, page),
            object : BaseSubscriber<PageData<ReceiverAddress>>(mView) {
                override fun onNext(t: PageData<ReceiverAddress>) {
                    mView.onSuccessAddressList(t)
                }
            }, lifecycleProvider
        )
    }

    /**
     *<p>
     * 删除地址
     * @param token
     * @param addressId
     */
    fun deleteAddress(token: String, addressId: Int) {
        // The service's String reply goes to onDeleteSuccess; the list is not reloaded here.
        execute(addressServiceImpl.deleteAddress(token, addressId),
            object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onDeleteSuccess(t)
                }
            }, lifecycleProvider
        )
    }
}
