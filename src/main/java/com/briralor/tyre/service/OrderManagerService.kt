/*
 * Order management by token: a paged order list filtered by member and status, plus cancel and
 * confirm calls that name the order by its number and return a String.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData

import io.reactivex.rxjava3.core.Observable

interface OrderManagerService {

    /**
     * 获取订单管理列表
     */
    fun getOrderManagerList(token:String,memberid:String,status:Int,
                            page:Int):Observable<PageData<Order>>

    /**
     * 取消订单
     */
    fun cancelOrder(token:String,orderno:String):Observable<String>

    /**
     * 确认订单
     */
    fun confirmOrder(token:String,orderno:String):Observable<String>
}
