/*
 * Presenter for the order fragment view; it holds an injected order service but starts no requests
 * of its own.
 */
package com.briralor.tyre.presenter.fragment

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.fragment.OrderView
import com.briralor.tyre.service.impl.OrderServiceImpl

import javax.inject.Inject

class OrderPresenter @Inject constructor() : BasePresenter<OrderView>() {

    @Inject
    lateinit var orderService: OrderServiceImpl

}
