/*
 * Order confirmation callbacks covering three submit paths (new, normal and second) plus a presale
 * preview and submit, followed by payment type and payment data. The normal, second and presale
 * submits return an OrderResult, while the new submit returns only a String. Both payment
 * callbacks carry orderNo alongside their data, and the payment type callback also carries a type
 * String.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.ConfirmOrder
import com.briralor.tyre.net.data.OrderResult
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.PresaleProductConfirmData

interface OrderConfirmView : BaseView {

    /**
     * 获取订单上传信息成功
     */
    fun onSuccessInfo(data: ConfirmOrder)

    /**
     * 提交订单成功(新的提交)
     */
    fun onSuccessSubmit(data: String)
    /**
     * 提交普通订单成功
     */
    fun onSuccessSubmitNormalOrder(data: OrderResult)
    /**
     * 提交二手车订单成功
     */
    fun onSuccessSubmitSecondOrder(data: OrderResult)

    /**
     * 获取支付类型成功
     */
    fun onSuccessPayType(data: List<PayType>, orderNo: String, type: String)


    /**
     * 获取支付信息成功
     * @param data 支付信息
     */
    fun onSuccessPay(data: PayData, orderNo: String)

    /**
     * 获取预览下单信息成功
     * @param data 预览下单信息
     */
    fun onSuccessPresaleInfo(data: PresaleProductConfirmData)

    /**
     * 提交预售订单成功
     * @param data OrderResult
     */
    fun onSuccessPresaleSubmit(data: OrderResult)
}
