package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData

/**
 * Cancel and receive results carry position, so the view can update the matching row of the paged
 * order list.
 */
interface PresaleOrderManagerView : BaseView {

    /**
     * 获取预售列表成功
     * @param data 预售列表
     */
    fun onSuccessOrderList(data: PageData<Order>)

    /**
     * 取消订单成功
     * @param data data
     * @param position 位置
     */
    fun onSuccessCancel(data: String, position: Int)

    /**
     * 确认收货成功
     * @param data  data
     * @param position 位置
     */
    fun onSuccessReceiver(data: String, position: Int)
}
