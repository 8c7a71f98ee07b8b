/*
 * Order list screen callbacks: orders arrive paged as PageData of Order; cancel and receipt
 * results each return a String plus an Int position.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData

interface OrderManagerView : BaseView {

    fun onSuccessOrderList(order: PageData<Order>)

    fun onSuccessCancelOrder(data: String, position: Int)

    /**
     * 确认收货
     * @param data 订单编码
     * @param position 位置
     */
    fun onSuccessConfirmReceiverOrder(data: String, position: Int)
}
