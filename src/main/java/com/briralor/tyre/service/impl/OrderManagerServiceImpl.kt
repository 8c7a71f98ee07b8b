/*
 * Lists a member's orders by status a page at a time, and confirms or cancels an order by its
 * number. Each call passes straight through to an injected OrderManagerRepository, with convert()
 * applied to the result.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.repository.OrderManagerRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.OrderManagerService

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class OrderManagerServiceImpl @Inject constructor(

) : OrderManagerService {

    @Inject
    lateinit var repository: OrderManagerRepository

    /**
     * Arguments go to the repository in the order token, memberid, status, page, which differs
     * from OrderServiceImpl's list calls where page comes before status.
     */
    override fun getOrderManagerList(
        token: String,
        memberid: String,
        status: Int,
        page: Int
    ): Observable<PageData<Order>> {
        return repository.getOrderManagerList(token, memberid, status, page).convert()
    }

    /**
     * Delegates to confirmReceiverOrder, so confirming here means the repository's receipt
     * confirmation for that order number.
     */
    override fun confirmOrder(token: String, orderno: String): Observable<String> {
        return repository.confirmReceiverOrder(token,orderno).convert()
    }

    override fun cancelOrder(token: String, orderno: String): Observable<String> {
        return repository.cancelOrder(token,orderno).convert()
    }

}
