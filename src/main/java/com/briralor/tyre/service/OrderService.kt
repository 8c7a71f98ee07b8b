/*
 * Ordering and payment for three order kinds: normal cart orders, presale orders and second-hand
 * orders. Each kind has its own confirm-info, submit, detail, list, cancel and receive calls, all
 * taking the session token and returning Observables. Payment uses getPayType or getV4PayType to
 * list methods, orderPay or pay to get PayData, and payState to read the result. Most ids, amounts
 * and pay methods travel as Strings, but pay and submitOrder take paymethod as an Int.
 */
package com.briralor.tyre.service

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

import io.reactivex.rxjava3.core.Observable

interface OrderService {

    /**
     * 获取订单信息
     */
    fun orderConfirm(token: String, address_id:String,couponno:String,
                     cartid:String,orderType:Int, memberid:String): Observable<ConfirmOrder>

    /**
     * 获取支付方式
     */
    fun getPayType(token: String, orderNo: String): Observable<List<PayType>>


    /**
     * Every argument is a String, and orderType is sent alongside the pay method and money.
     */
    fun orderPay(token: String, orderNo: String,
                 paymethod: String, money: String,
                 orderType: String): Observable<PayData>




    /**
     * Like orderPay, but without orderType and with paymethod as an Int.
     */
    fun pay(token: String, orderNo: String,
                 paymethod: Int, money: String): Observable<PayData>

    /**
     * Reads the PayState of one order, named by its order number.
     */
    fun payState(token: String, orderNo: String): Observable<PayState>

    /**
     * Detail for a normal order, keyed by orderId rather than by order number.
     */
    fun orderDetail(token: String, orderId: String): Observable<OrderDetailInfo>

    /**
     * Confirm-page data for a presale item from its id, quantity num and coupon number, all
     * Strings. The result type is shared with getSecondConfirmInfo.
     */
    fun getPresaleOrderInfo(token: String, id: String,num:String,couponno:String): Observable<PresaleProductConfirmData>

    /**
     * Returns the same OrderDetailInfo type as orderDetail and getSecondOrderDetail.
     */
    fun getPresaleOrderDetail(token: String, id: String): Observable<OrderDetailInfo>

    /**
     * 预售下单
     */
    fun submitPresaleOrder(token: String, addressId: String,
                           couponNo: String, paymethod: String,
                           remark: String, id: String,
                           num: String,is_self_pickup:String,
                           consigneeTel: String, consigneeName: String,
                           consigneeWareId: String): Observable<OrderResult>

    /**
     * 查询预售订单列表
     */
    fun getPresaleOrderList(token: String, page: Int, status: Int): Observable<PageData<Order>>

    /**
     * Presale cancel and receive both name the order by its number and return a String.
     */
    fun presaleOrderCancel(token: String, orderNo: String): Observable<String>

    fun presaleOrderRecevier(token: String, orderNo: String): Observable<String>


    /**
     * Adds version and type strings to the order number and returns the same PayType list as
     * getPayType.
     */
    fun getV4PayType(token: String, orderno: String,
                     version: String, type: String): Observable<List<PayType>>

    /**
     * Second-hand counterpart of getPresaleOrderInfo, keyed by secondId with num and couponNo.
     */
    fun getSecondConfirmInfo(token: String, secondId: String,num:String,couponNo:String): Observable<PresaleProductConfirmData>

    fun getSecondOrderDetail(token: String, id: String): Observable<OrderDetailInfo>

    /**
     * Carries the same kinds of fields as submitPresaleOrder, but in a different order, so
     * positional calls must follow this list exactly.
     */
    fun submitSecondProductOrder(token: String, productId: String,
                                        num: String, addressId: String,
                                        remark: String, paymethod: String,
                                        couponno: String, is_self_pickup: String,
                                        consignee_name: String, consignee_tel: String,
                                        consignee_wareid: String): Observable<OrderResult>

    /**
     * Paged second-hand order list filtered by status, with the same shape as getPresaleOrderList.
     */
    fun getV4SecondOrderList(token: String, page: Int, status: Int): Observable<PageData<Order>>

    /**
     * The order number is named orderno here but orderNo in secondOrderReceiver, which matters for
     * named-argument calls.
     */
    fun secondOrderCancel(token: String, orderno: String): Observable<String>

    fun secondOrderReceiver(token: String, orderNo: String): Observable<String>

    /**
     * This call and getSecondProductYearList return the specification and year lists offered for
     * second-hand products.
     */
    fun getSecondProductSpecifications(token:String):Observable<List<Specifications>>

    fun getSecondProductYearList(token:String):Observable<List<YearData>>
    /**
     * 获取用户余额
     */
    fun getUserSaldo(token:String):Observable<UserSaldo>

    /**
     * Returns an OrderResult. submitOrder below instead returns a String, takes paymethod and
     * orderType as Ints, and has no miaoshaId, self-pickup or consignee fields.
     */
    fun submitNormalOrder(token: String, addressId: String,
                          couponNo: String, payMethod: String,
                          remark: String, cartId: String, miaoshaId: String,
                          memberId: String,is_self_pickup: String,
                          consigneeName: String,
                          consigneeTel: String,
                          consigneeWareId: String): Observable<OrderResult>

    /**
     * 提交订单
     */
    fun submitOrder(token: String, address_id: String,
                    couponno: String, paymethod: Int,
                    remark: String, cartid: String,
                    orderType: Int): Observable<String>


}
