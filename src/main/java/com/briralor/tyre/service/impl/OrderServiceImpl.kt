/*
 * Covers the order life cycle for normal, presale and second-hand orders: confirming an order
 * before submission, submitting, paying and checking payment state, reading details, listing by
 * page and status, and cancelling or confirming receipt. Every method is a one-line pass-through
 * to the injected OrderManagerRepository followed by convert(), so it adds no checks, defaults or
 * caching of its own. The usual call order follows the flow: a confirm or info call, then a submit
 * call that yields a String or an OrderResult, then a pay call, then payState. That order is kept
 * by callers, not enforced here.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.ConfirmOrder
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.OrderDetailInfo
import com.briralor.tyre.net.data.OrderResult
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayState
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.PresaleProductConfirmData
import com.briralor.tyre.net.data.Specifications
import com.briralor.tyre.net.data.UserSaldo
import com.briralor.tyre.net.data.YearData
import com.briralor.tyre.net.repository.OrderManagerRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.OrderService

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class OrderServiceImpl @Inject constructor() : OrderService {

    /**
     * Injected after construction; lateinit, so no method works until injection has run.
     */
    @Inject
    lateinit var orderManagerRepository: OrderManagerRepository

    override fun orderDetail(token: String, orderId: String): Observable<OrderDetailInfo> {
        return orderManagerRepository.orderDetail(token, orderId).convert()
    }

    /**
     * Takes address_id, couponno and cartid as Strings and orderType as an Int, and returns the
     * ConfirmOrder preview built by the repository.
     */
    override fun orderConfirm(
        token: String,
        address_id: String,
        couponno: String,
        cartid: String,
        orderType: Int,
        memberid: String
    ): Observable<ConfirmOrder> {
        return orderManagerRepository.orderConfirm(token, address_id, couponno, cartid, orderType, memberid)
            .convert()
    }

    /**
     * paymethod is an Int here, while the presale, normal and second-hand submit methods take it
     * as a String.
     */
    override fun submitOrder(
        token: String,
        address_id: String,
        couponno: String,
        paymethod: Int,
        remark: String,
        cartid: String,
        orderType: Int
    ): Observable<String> {
        return orderManagerRepository.submitOrder(token, address_id, couponno, paymethod, remark, cartid, orderType)
            .convert()
    }

    /**
     * Takes paymethod as an Int. orderPay below takes it as a String and adds orderType; both
     * yield PayData.
     */
    override fun pay(token: String, orderNo: String, paymethod: Int, money: String): Observable<PayData> {
        return orderManagerRepository.pay(token, orderNo, paymethod, money).convert()
    }

    override fun payState(token: String, orderNo: String): Observable<PayState> {
        return orderManagerRepository.payState(token, orderNo).convert()
    }

    /**
     * getV4PayType reaches the same kind of result but also passes version and type.
     */
    override fun getPayType(token: String, orderNo: String): Observable<List<PayType>> {
        return orderManagerRepository.getPayType(token, orderNo).convert()
    }

    override fun getV4PayType(
        token: String,
        orderno: String,
        version: String,
        type: String
    ): Observable<List<PayType>> {
        return orderManagerRepository.getV4PayType(token, orderno, version, type).convert()
    }

    override fun getUserSaldo(token: String): Observable<UserSaldo> {
        return orderManagerRepository.getUserSaldo(token).convert()
    }

    override fun getPresaleOrderInfo(
        token: String,
        id: String,
        num: String,
        couponno: String
    ): Observable<PresaleProductConfirmData> {
        return orderManagerRepository.getPresaleOrderInfo(token, id, num, couponno).convert()
    }

    /**
     * Passes consigneeTel before consigneeName, whereas submitNormalOrder passes consigneeName
     * before consigneeTel. Arguments are positional, so each must match its own repository
     * signature.
     */
    override fun submitPresaleOrder(
        token: String,
        addressId: String,
        couponNo: String,
        paymethod: String,
        remark: String,
        id: String,
        num: String,
        is_self_pickup: String,
        consigneeTel: String,
        consigneeName: String,
        consigneeWareId: String
    ): Observable<OrderResult> {
        return orderManagerRepository.submitPresaleOrder(
            token,
            addressId,
            couponNo,
            paymethod,
            remark,
            id, num, is_self_pickup, consigneeTel, consigneeName, consigneeWareId
        ).convert()
    }

    /**
     * All five values are Strings, including money; money is also a String in pay, so no numeric
     * conversion happens at this layer.
     */
    override fun orderPay(
        token: String,
        orderNo: String,
        paymethod: String,
        money: String,
        orderType: String
    ): Observable<PayData> {
        return orderManagerRepository.orderPay(token, orderNo, paymethod, money, orderType).convert()
    }

    /**
     * miaoshaId and memberId go between cartId and is_self_pickup. The twelve values travel
     * unchanged and in this exact order.
     */
    override fun submitNormalOrder(
        token: String,
        addressId: String,
        couponNo: String,
        payMethod: String,
        remark: String,
        cartId: String,
        miaoshaId: String,
        memberId: String,
        is_self_pickup: String,
        consigneeName: String,
        consigneeTel: String,
        consigneeWareId: String
    ): Observable<OrderResult> {
        return orderManagerRepository.submitNormalOrder(
            token,
            addressId,
            couponNo,
            payMethod,
            remark,
            cartId,
            miaoshaId,
            memberId, is_self_pickup, consigneeName, consigneeTel, consigneeWareId
        ).convert()
    }

    /**
     * Mirrors getPresaleOrderInfo for second-hand products, with secondId in place of id, and
     * returns the same PresaleProductConfirmData type.
     */
    override fun getSecondConfirmInfo(
        token: String,
        secondId: String,
        num: String,
        couponNo: String
    ): Observable<PresaleProductConfirmData> {
        return orderManagerRepository.getSecondConfirmInfo(token, secondId, num, couponNo).convert()
    }

    /**
     * productId and num come before addressId here, unlike the presale submit where id and num
     * follow remark.
     */
    override fun submitSecondProductOrder(
        token: String,
        productId: String,
        num: String,
        addressId: String,
        remark: String,
        paymethod: String,
        couponno: String,
        is_self_pickup: String,
        consignee_name: String,
        consignee_tel: String,
        consignee_wareid: String
    ): Observable<OrderResult> {
        return orderManagerRepository.submitSecondProductOrder(
            token,
            productId,
            num,
            addressId,
            remark,
            paymethod,
            couponno,
            is_self_pickup,
            consignee_name,
            consignee_tel,
            consignee_wareid
        ).convert()
    }

    /**
     * getSecondOrderDetail and getPresaleOrderDetail both return OrderDetailInfo, the same type as
     * orderDetail, keyed by id rather than by order number.
     */
    override fun getSecondOrderDetail(
        token: String,
        id: String
    ): Observable<OrderDetailInfo> {
        return orderManagerRepository.getSecondOrderDetail(token, id).convert()
    }

    override fun getPresaleOrderDetail(
        token: String,
        id: String
    ): Observable<OrderDetailInfo> {
        return orderManagerRepository.getPresaleOrderDetail(token, id).convert()
    }

    /**
     * page is passed before status, the reverse of OrderManagerServiceImpl.getOrderManagerList,
     * and no memberid is sent, so only the token identifies the user.
     */
    override fun getV4SecondOrderList(
        token: String,
        page: Int,
        status: Int
    ): Observable<PageData<Order>> {
        return orderManagerRepository.getV4SecondOrderList(token, page, status).convert()
    }

    override fun secondOrderCancel(
        token: String,
        orderno: String
    ): Observable<String> {
        return orderManagerRepository.secondOrderCancel(token, orderno).convert()
    }

    override fun secondOrderReceiver(
        token: String,
        orderNo: String
    ): Observable<String> {
        return orderManagerRepository.secondOrderReceiver(token, orderNo).convert()
    }

    /**
     * getSecondProductYearList and getSecondProductSpecifications take only the token and return
     * unpaged lists.
     */
    override fun getSecondProductYearList(
        token: String
    ): Observable<List<YearData>> {
        return orderManagerRepository.getSecondProductYearList(token).convert()
    }

    override fun getSecondProductSpecifications(
        token: String
    ): Observable<List<Specifications>> {
        return orderManagerRepository.getSecondProductSpecifications(token).convert()
    }

    /**
     * Same page-then-status order as getV4SecondOrderList.
     */
    override fun getPresaleOrderList(
        token: String,
        page: Int,
        status: Int
    ): Observable<PageData<Order>> {
        return orderManagerRepository.getPresaleOrderList(token, page, status).convert()
    }

    override fun presaleOrderCancel(token: String, orderNo: String): Observable<String> {
        return orderManagerRepository.presaleOrderCancel(token, orderNo).convert()
    }

    /**
     * Delegates to presaleOrderRecevier under that spelling on both sides, so renaming one
     * requires renaming the other.
     */
    override fun presaleOrderRecevier(token: String, orderNo: String): Observable<String> {
        return orderManagerRepository.presaleOrderRecevier(token, orderNo).convert()
    }
}
