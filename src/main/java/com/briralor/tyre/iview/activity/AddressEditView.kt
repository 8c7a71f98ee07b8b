/*
 * Address edit callbacks: one delivers a ReceiverAddress for display, while add and edit results
 * each arrive as a plain String.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.ReceiverAddress

interface AddressEditView : BaseView {

    /**
     * 获取收货地址详情
     */
    fun onSuccessAddressDetail(data: ReceiverAddress)

    /**
     * 添加地址成功
     */
    fun onAddSuccess(data: String)

    /**
     * 编辑收货地址成功
     */
    fun onEditSuccess(data: String)
}
