package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData

/**
 * Cancel success carries no position while confirm-receipt does, so only receipt identifies a row.
 */
interface SecondOrderView : BaseView {

    /**
     * 获取二手车订单成功
     * @param data 二手车订单列表
     */
    fun onSuccessSecondOrderList(data: PageData<Order>)

    /**
     * 取消二手车订单成功
     * @param data  data
     */
    fun onSuccessCancelSecondOrder(data: String)

    /**
     * 确认收货
     * @param data data
     * @param position 位置
     */
    fun onSuccessReceiverOrder(data: String, position: Int)
}
