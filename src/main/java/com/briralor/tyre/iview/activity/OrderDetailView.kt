/*
 * Order detail callbacks for detail, payment types, payment data and pay completion state. Unlike
 * OrderConfirmView, onSuccessPay here also receives an Int paymethod, and onSuccessPayType takes
 * no type String.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.OrderDetailInfo
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayState
import com.briralor.tyre.net.data.PayType

interface OrderDetailView : BaseView {

    /**
     * 获取订单详情成功
     */
    fun onSuccessOrderInfo(data: OrderDetailInfo)

    /**
     * 获取支付类型成功
     */
    fun onSuccessPayType(data: List<PayType>, orderNo: String)

    /**
     * 获取支付信息成功
     * @param data 支付信息
     */
    fun onSuccessPay(data: PayData, orderNo: String, paymethod: Int)

    /**
     * 获取支付完成成功
     * @param data
     */
    fun onSuccessPayFinish(data: PayState)
}
