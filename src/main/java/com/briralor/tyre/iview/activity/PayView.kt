package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.OrderDetailInfo
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.UserSaldo

/**
 * Covers loading the order, its pay types, the user balance and the pay data; onSuccessPayType
 * returns orderNo and type together with the list.
 */
interface PayView : BaseView {

    /**
     * 获取订单详情成功
     * @param orderDetailInfo 订单详情信息
     */
    fun orderDetail(orderDetailInfo: OrderDetailInfo)

    /**
     * 获取支付类型成功
     * @param data 支付类型
     */
    fun onSuccessPayType(data: List<PayType>, orderNo: String, type: String)

    /**
     * 获取用户余额成功
     * @param data 用户余额
     */
    fun getUserSaldo(data: UserSaldo)

    /**
     * 支付
     * @param payData 支付信息
     */
    fun onPay(payData: PayData)
}
