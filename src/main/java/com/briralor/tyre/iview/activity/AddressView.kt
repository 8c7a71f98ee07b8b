/*
 * Address list screen callbacks: the list arrives wrapped in PageData of ReceiverAddress, and a
 * deletion result arrives as a String.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.ReceiverAddress

interface AddressView : BaseView {

    /**
     * 获取我的收货地址成功
     * @param data 收货地址
     */
    fun onSuccessAddressList(data: PageData<ReceiverAddress>)

    /**
     * 删除收货地址成功
     * @param data
     */
    fun onDeleteSuccess(data: String)
}
