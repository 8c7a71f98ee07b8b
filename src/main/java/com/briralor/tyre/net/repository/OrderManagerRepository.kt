/*
 * Groups the order, payment, presale and second-product calls of OrderApi behind one injectable
 * class. Each method fetches RetrofitFactory's shared instance, creates an OrderApi proxy for that
 * call and returns the resulting Observable without subscribing, so subscribing is left to the
 * caller. The class keeps no fields, so its methods share no state and the class itself imposes no
 * call order.
 */
package com.briralor.tyre.net.repository

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.OrderApi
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
import javax.inject.Inject

class OrderManagerRepository @Inject constructor() {
    /**
     * Lists orders for memberid, filtered by the status code, one page per call; the values go to
     * orderList unchanged, with memberid as a String.
     */
    fun getOrderManagerList(
        token: String,
        memberid: String,
        status: Int,
        page: Int
    ): Observable<BaseResponse<PageData<Order>>> {
        // A new OrderApi proxy is created on every call rather than stored, which is why the class
        // can stay free of fields.
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .orderList(token, memberid, status, page)
    }

    /**
     * Sends orderno to confirmReceiverOrder; the reply body is a plain String, not a data object.
     */
    fun confirmReceiverOrder(
        token: String,
        orderno: String
    ): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .confirmReceiverOrder(token, orderno)
    }

    fun orderDetail(
        token: String,
        orderId: String
    ): Observable<BaseResponse<OrderDetailInfo>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .orderDetail(token, orderId)
    }

    /**
     * Passes the address, coupon and cart ids with orderType and memberid, and gets a ConfirmOrder
     * back; submitOrder takes the same ids but no memberid.
     */
    fun orderConfirm(
        token: String,
        address_id: String,
        couponno: String,
        cartid: String,
        orderType: Int,
        memberid: String
    ): Observable<BaseResponse<ConfirmOrder>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .orderConfirm(token, address_id, couponno, cartid, orderType, memberid)
    }

    /**
     * paymethod and orderType are Ints here and the reply is a String, whereas submitNormalOrder
     * takes its pay method as a String and returns an OrderResult.
     */
    fun submitOrder(
        token: String,
        address_id: String,
        couponno: String,
        paymethod: Int,
        remark: String,
        cart_id: String,
        orderType: Int
    ): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .submitOrder(token, address_id, couponno, paymethod, remark, cart_id, orderType)
    }

    /**
     * paymethod is an Int and money a String; orderPay sends the same kind of request with every
     * value as a String, plus an orderType.
     */
    fun pay(
        token: String,
        orderNo: String,
        paymethod: Int,
        money: String
    ): Observable<BaseResponse<PayData>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .pay(token, orderNo, paymethod, money)
    }

    /**
     * Looks up PayState for orderNo once; nothing here repeats or times the call, so any polling
     * belongs to the caller.
     */
    fun payState(
        token: String,
        orderNo: String
    ): Observable<BaseResponse<PayState>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .payState(token, orderNo)
    }

    fun cancelOrder(
        token: String,
        orderno: String
    ): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java)
            .cancelOrder(token, orderno)
    }

    /**
     * Only token and orderNo are sent; getV4PayType adds version and type strings, both passed
     * through untouched.
     */
    fun getPayType(token: String,orderNo:String): Observable<BaseResponse<List<PayType>>>{
        return RetrofitFactory.getInstance().create(OrderApi::class.java).getPayType(token,orderNo)
    }

    fun getV4PayType(token: String, orderno: String, version: String, type: String): Observable<BaseResponse<List<PayType>>>{
        return RetrofitFactory.getInstance().create(OrderApi::class.java).getV4PayType(token,orderno,version,type)
    }

    fun getUserSaldo(token:String) : Observable<BaseResponse<UserSaldo>> {
        return RetrofitFactory.getInstance().create(OrderApi::class.java).getUserSaldo(token)
    }

    /**
     * Returns PresaleProductConfirmData for presale item id and quantity num, both given as
     * Strings; getSecondConfirmInfo returns the same type.
     */
    fun getPresaleOrderInfo(token: String, id: String, num: String, couponno: String): Observable<BaseResponse<PresaleProductConfirmData>>{
        return RetrofitFactory.getInstance().create(OrderApi::class.java).getPresaleOrderInfo(token, id, num, couponno)
    }

    /**
     * The last four arguments go out in the order is_self_pickup, consigneeTel, consigneeName,
     * consigneeWareId, so tel comes before name here, unlike submitNormalOrder.
     */
    fun submitPresaleOrder(token:String,addressId:String,couponNo:String,paymethod:String,remark:String,id:String,num:String, is_self_pickup:String, consigneeTel:String, consigneeName:String, consigneeWareId:String): Observable<BaseResponse<OrderResult>>{
        return RetrofitFactory.getInstance().create(OrderApi::class.java).submitPresaleOrder(token,addressId,couponNo,paymethod,remark,id,num,is_self_pickup,consigneeTel,consigneeName,consigneeWareId)
    }

    fun orderPay(token:String,orderNo:String,paymethod:String,money:String,orderType: String):Observable<BaseResponse<PayData>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).orderPay(token,orderNo,paymethod,money,orderType)
    }

    /**
     * Here consigneeName precedes consigneeTel, and miaoshaId and memberId follow cartId; swapping
     * two String arguments still compiles, so keep each call site matched to this order.
     */
    fun submitNormalOrder(token: String,addressId: String,couponNo: String,payMethod: String,remark: String,cartId: String,miaoshaId: String,memberId: String, is_self_pickup:String, consigneeName:String, consigneeTel:String, consigneeWareId:String): Observable<BaseResponse<OrderResult>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).submitNormalOrder(token,addressId,couponNo,payMethod,remark,cartId,miaoshaId,memberId,is_self_pickup,consigneeName,consigneeTel,consigneeWareId)
    }

    fun getSecondConfirmInfo(token: String,secondId: String,num: String,couponNo: String): Observable<BaseResponse<PresaleProductConfirmData>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).getSecondConfirmInfo(token,secondId,num,couponNo)
    }

    /**
     * productId and num come before addressId, and consignee_name precedes consignee_tel, the same
     * as submitNormalOrder but not submitPresaleOrder.
     */
    fun submitSecondProductOrder(token: String,productId: String,num: String,addressId: String,remark: String,paymethod: String,couponno: String, is_self_pickup:String, consignee_name:String, consignee_tel:String, consignee_wareid:String): Observable<BaseResponse<OrderResult>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).submitSecondProductOrder(token,productId,num,addressId,remark,paymethod,couponno,is_self_pickup,consignee_name,consignee_tel,consignee_wareid)
    }

    /**
     * Second-product and presale details both come back as OrderDetailInfo, the type orderDetail
     * uses, keyed by an id String.
     */
    fun getSecondOrderDetail(token: String,id: String): Observable<BaseResponse<OrderDetailInfo>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).getSecondOrderDetail(token,id)
    }

    fun getPresaleOrderDetail(token: String,id: String): Observable<BaseResponse<OrderDetailInfo>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).getPresaleOrderDetail(token,id)
    }

    /**
     * page comes before status here and in getPresaleOrderList, the reverse of
     * getOrderManagerList, and no memberid is sent.
     */
    fun getV4SecondOrderList(token: String, page: Int, status: Int): Observable<BaseResponse<PageData<Order>>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).getV4SecondOrderList(token,page, status)
    }

    fun secondOrderCancel(token: String, orderno: String): Observable<BaseResponse<String>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).secondOrderCancel(token,orderno)
    }

    fun secondOrderReceiver(token: String, orderNo: String): Observable<BaseResponse<String>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).secondOrderReceiver(token,orderNo)
    }

    /**
     * Takes only the token and returns a list of YearData, with no filter or page arguments.
     */
    fun getSecondProductYearList(token: String): Observable<BaseResponse<List<YearData>>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).getSecondProductYearList(token)
    }

    fun getSecondProductSpecifications(token: String): Observable<BaseResponse<List<Specifications>>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).getSecondProductSpecifications(token)
    }

    fun getPresaleOrderList(token: String, page: Int, status: Int): Observable<BaseResponse<PageData<Order>>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).getPresaleOrderList(token,page, status)
    }

    fun presaleOrderCancel(token: String, orderNo: String): Observable<BaseResponse<String>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).presaleOrderCancel(token,orderNo)
    }

    /**
     * The method name matches the OrderApi method it forwards to.
     */
    fun presaleOrderRecevier(token: String, orderNo: String): Observable<BaseResponse<String>>{
        return  RetrofitFactory.getInstance().create(OrderApi::class.java).presaleOrderRecevier(token,orderNo)
    }
}
