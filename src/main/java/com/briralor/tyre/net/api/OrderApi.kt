/*
 * Declares the order, checkout and payment endpoints as a Retrofit interface, each a form-encoded
 * POST carrying a token field and returning an RxJava 3 Observable of BaseResponse. By path the
 * routes fall into three families: v1 cart orders, advance booking orders and second-hand orders.
 * Each family has confirm, submit, list, detail, cancel and receive calls, and payment calls are
 * shared. Confirm calls return a preview type and submit calls return a String or an OrderResult.
 * Pay, cancel and receive calls key on orderno, while detail calls take id.
 */
package com.briralor.tyre.net.api

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.PathUtils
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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderApi {

    /**
     * Status is sent before page here, both as ints, under the fields status and p; the result is
     * one PageData page of Order.
     */
    @POST(PathUtils.ORDER_LIST_URL)
    @FormUrlEncoded
    fun orderList(@Field("token") token: String,
                  @Field("memberid") memberid: String,
                  @Field("status") status: Int,
                  @Field("p") page: Int): Observable<BaseResponse<PageData<Order>>>

    /**
     * Cart ids go out under the field cartid here, while submitOrder sends its cart ids under
     * cart_id.
     */
    @POST(PathUtils.ORDER_CONFIRM_URL)
    @FormUrlEncoded
    fun orderConfirm(@Field("token") token: String,
                     @Field("address_id") address_id: String,
                     @Field("couponno") couponno: String,
                     @Field("cartid") cartid: String,
                     @Field("order_type") orderType: Int,
                     @Field("memberid") memberid: String): Observable<BaseResponse<ConfirmOrder>>

    /**
     * Unlike the v4 submit calls, this returns a plain String inside BaseResponse, not an
     * OrderResult, and sends no memberid.
     */
    @POST(PathUtils.ORDER_SUBMIT_URL)
    @FormUrlEncoded
    fun submitOrder(@Field("token") token: String,
                    @Field("address_id") address_id: String,
                    @Field("couponno") couponno: String,
                    @Field("paymethod") paymethod: Int,
                    @Field("remark") remark: String,
                    @Field("cart_id") cartid: String,
                    @Field("order_type") orderType: Int
    ): Observable<BaseResponse<String>>


    /**
     * The money value travels as text, and paymethod is an Int here, whereas orderPay sends
     * paymethod as a String plus a type field.
     */
    @POST(PathUtils.PAY_URL)
    @FormUrlEncoded
    fun pay(@Field("token") token: String,
            @Field("orderno") orderno: String,
            @Field("paymethod") paymethod: Int,
            @Field("money") money: String
    ): Observable<BaseResponse<PayData>>

    /**
     * Shares the PAY_TYPE route with getV4PayType, which differs only by adding the version and
     * type fields.
     */
    @POST(PathUtils.PAY_TYPE)
    @FormUrlEncoded
    fun getPayType(@Field("token") token: String,
                   @Field("orderno") orderno: String)
            : Observable<BaseResponse<List<PayType>>>

    /**
     * Takes only the token and order number and returns a PayState.
     */
    @POST(PathUtils.PAY_STATE)
    @FormUrlEncoded
    fun payState(@Field("token") token: String,
                 @Field("orderno") orderno: String)
            : Observable<BaseResponse<PayState>>


    /**
     * The v1 cancel route; advance booking and second-hand orders cancel through their own routes,
     * all keyed on orderno.
     */
    @POST(PathUtils.CANCEL_ORDER)
    @FormUrlEncoded
    fun cancelOrder(@Field("token") token: String,
                    @Field("orderno") orderno: String)
            : Observable<BaseResponse<String>>

    /**
     * Marks a v1 order received by its orderno and returns only a String.
     */
    @POST(PathUtils.CONFIRM_RECEIVER_URL)
    @FormUrlEncoded
    fun confirmReceiverOrder(@Field("token") token: String,
                             @Field("orderno") orderno: String
    ): Observable<BaseResponse<String>>

    /**
     * Keyed on id rather than orderno; advance booking and second-hand detail calls return the
     * same OrderDetailInfo type.
     */
    @POST(PathUtils.ORDER_DETAIL_URL)
    @FormUrlEncoded
    fun orderDetail(@Field("token") token: String,
                    @Field("id") orderId: String
    ): Observable<BaseResponse<OrderDetailInfo>>

    /*********************V4接口**********************/

    @POST(PathUtils.V4_PRESALE_ORDER_CONFIRM_URL)
    @FormUrlEncoded
    fun getPresaleOrderInfo(@Field("token") token: String,
                            @Field("id") id: String,
                            @Field("num") num: String,
                            @Field("couponno") couponno: String,
    ): Observable<BaseResponse<PresaleProductConfirmData>>

    /**
     * Advance booking detail, sent with id only, and returning the same OrderDetailInfo as the v1
     * detail call.
     */
    @POST(PathUtils.V4_PRESALE_ORDER_DETAIL_URL)
    @FormUrlEncoded
    fun getPresaleOrderDetail(@Field("token") token: String,
                              @Field("id") id: String,
    ): Observable<BaseResponse<OrderDetailInfo>>

    /**
     * Every field, numbers and flags included, is a String, so callers must format quantities and
     * ids themselves. The four self-pickup fields travel alongside address_id.
     */
    @POST(PathUtils.V4_PRESALE_ORDER_SUBMIT_URL)
    @FormUrlEncoded
    fun submitPresaleOrder(@Field("token") token: String,
                           @Field("address_id") addressId: String,
                           @Field("couponno") couponNo: String,      //优惠券
                           @Field("paymethod") paymethod: String,    //支付方式
                           @Field("remark") remark: String,          //订单备注
                           @Field("id") id: String,                  //预售商品id
                           @Field("num") num: String,                //下单的数量
                           @Field("is_self_pickup") is_self_pickup: String,   //是否服务点自提
                           @Field("consignee_tel") consigneeTel: String,//自提的收货电话
                           @Field("consignee_name") consigneeName: String, //自提的收货姓名
                           @Field("consignee_wareid") consigneeWareId: String,//自提的服务点id
    ): Observable<BaseResponse<OrderResult>>


    /**
     * Cancels an advance booking order by orderno and returns a String.
     */
    @POST(PathUtils.V4_PRESALE_ORDER_CANCEL_URL)
    @FormUrlEncoded
    fun presaleOrderCancel(@Field("token") token: String,
                           @Field("orderno") orderNo: String,
    ): Observable<BaseResponse<String>>


    /**
     * Marks an advance booking order received by orderno and returns a String.
     */
    @POST(PathUtils.V4_PRESALE_ORDER_RECEIVER_URL)
    @FormUrlEncoded
    fun presaleOrderRecevier(@Field("token") token: String,
                             @Field("orderno") orderNo: String,
    ): Observable<BaseResponse<String>>

    /**
     * Page comes before status here, the reverse of orderList. Swapping two int arguments compiles
     * silently, and no memberid is sent.
     */
    @POST(PathUtils.V4_PRESALE_ORDER_LIST_URL)
    @FormUrlEncoded
    fun getPresaleOrderList(@Field("token") token: String,
                            @Field("p") page: Int,
                            @Field("status") status: Int,
    ): Observable<BaseResponse<PageData<Order>>>

    /**
     * Posts to the v4 pay route with paymethod, money and type all as Strings, and returns the
     * same PayData as pay.
     */
    @POST(PathUtils.V4_ORDER_PAY_URL)
    @FormUrlEncoded
    fun orderPay(@Field("token") token: String,
                 @Field("orderno") orderNo: String,
                 @Field("paymethod") paymethod: String,
                 @Field("money") money: String,
                 @Field("type") orderType: String,
    ): Observable<BaseResponse<PayData>>

    /**
     * Uses the v1 USER_SALDO route, sending only the token, and returns UserSaldo.
     */
    @POST(PathUtils.USER_SALDO)
    @FormUrlEncoded
    fun getUserSaldo(@Field("token") token: String
    ): Observable<BaseResponse<UserSaldo>>


    /**
     * Same route as getPayType, with version and type added as String fields.
     */
    @POST(PathUtils.PAY_TYPE)
    @FormUrlEncoded
    fun getV4PayType(@Field("token") token: String,
                     @Field("orderno") orderno: String,
                     @Field("version") version: String,
                     @Field("type") type: String,
    ): Observable<BaseResponse<List<PayType>>>

    /**
     * Sends only the token and returns a plain list of YearData, not a page.
     */
    @POST(PathUtils.V4_SECOND_ORDER_YEAR_URL)
    @FormUrlEncoded
    fun getSecondProductYearList(@Field("token") token: String,
    ): Observable<BaseResponse<List<YearData>>>

    /**
     * Posts to a literal path rather than a PathUtils constant. The product id goes under
     * second_hand_product_id, and all fields are Strings.
     */
    @POST("/home/v4.second_hand_order/submit")
    @FormUrlEncoded
    fun submitSecondProductOrder(@Field("token") token: String,
                                 @Field("second_hand_product_id") productId: String,
                                 @Field("num") num: String,
                                 @Field("address_id") addressId: String,
                                 @Field("remark") remark: String,
                                 @Field("paymethod") paymethod: String,
                                 @Field("couponno") couponno: String,
                                 @Field("is_self_pickup") is_self_pickup: String,   //是否服务点自提
                                 @Field("consignee_name") consignee_name: String, //自提的收货姓名
                                 @Field("consignee_tel") consignee_tel: String,//自提的收货电话
                                 @Field("consignee_wareid") consignee_wareid: String,//自提的服务点id
    ): Observable<BaseResponse<OrderResult>>

    /**
     * Page precedes status, matching the advance booking list, and the result is a PageData of
     * Order.
     */
    @POST(PathUtils.V4_SECOND_ORDER_LIST_URL)
    @FormUrlEncoded
    fun getV4SecondOrderList(@Field("token") token: String,
                             @Field("p") page: Int,
                             @Field("status") status: Int,
    ): Observable<BaseResponse<PageData<Order>>>

    /**
     * Sends only the token and returns a plain list of Specifications.
     */
    @POST(PathUtils.V4_SECOND_PRODUCT_SPECIFICATIONS_URL)
    @FormUrlEncoded
    fun getSecondProductSpecifications(@Field("token") token: String,
    ): Observable<BaseResponse<List<Specifications>>>

    /**
     * Returns the same PresaleProductConfirmData as the advance booking confirm, keyed by
     * second_hand_product_id, num and couponno.
     */
    @POST(PathUtils.V4_SECOND_ORDER_CONFIRM_URL)
    @FormUrlEncoded
    fun getSecondConfirmInfo(@Field("token") token: String,
                             @Field("second_hand_product_id") secondId: String,
                             @Field("num") num: String,
                             @Field("couponno") couponNo: String,
    ): Observable<BaseResponse<PresaleProductConfirmData>>

    /**
     * Second-hand order detail by id, returning OrderDetailInfo.
     */
    @POST(PathUtils.V4_SECOND_ORDER_DETAIL_URL)
    @FormUrlEncoded
    fun getSecondOrderDetail(@Field("token") token: String,
                             @Field("id") id: String,
    ): Observable<BaseResponse<OrderDetailInfo>>

    /**
     * Cancels a second-hand order by orderno and returns a String.
     */
    @POST(PathUtils.V4_SECOND_ORDER_CANCEL_URL)
    @FormUrlEncoded
    fun secondOrderCancel(@Field("token") token: String,
                          @Field("orderno") orderno: String,
    ): Observable<BaseResponse<String>>

    /**
     * Marks a second-hand order received by orderno and returns a String.
     */
    @POST(PathUtils.V4_SECOND_ORDER_RECEIVER_URL)
    @FormUrlEncoded
    fun secondOrderReceiver(@Field("token") token: String,
                            @Field("orderno") orderNo: String,
    ): Observable<BaseResponse<String>>

    /**
     * Posts to a literal path rather than a PathUtils constant. Beyond submitOrder's fields it
     * adds miaoshaid, memberid and the self-pickup fields, and it returns OrderResult instead of a
     * String.
     */
    @POST("/home/v4.order/submitNew")
    @FormUrlEncoded
    fun submitNormalOrder(@Field("token") token: String,
                          @Field("address_id") addressId: String,
                          @Field("couponno") couponNo: String,
                          @Field("paymethod") payMethod: String,
                          @Field("remark") remark: String,
                          @Field("cart_id") cartId: String,
                          @Field("miaoshaid") miaoshaId: String,
                          @Field("memberid") memberId: String,
                          @Field("is_self_pickup") is_self_pickup: String,   //是否服务点自提
                          @Field("consignee_name") consigneeName: String, //自提的收货姓名
                          @Field("consignee_tel") consigneeTel: String,//自提的收货电话
                          @Field("consignee_wareid") consigneeWareId: String,//自提的服务点id
    ): Observable<BaseResponse<OrderResult>>

}
