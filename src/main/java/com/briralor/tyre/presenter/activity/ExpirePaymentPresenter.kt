/*
 * Presenter for ExpirePaymentView; it gets an OrderServiceImpl by field injection but declares no
 * request methods of its own.
 */
package com.briralor.tyre.presenter.activity

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.ExpirePaymentView
import com.briralor.tyre.service.impl.OrderServiceImpl
import javax.inject.Inject

class ExpirePaymentPresenter@Inject constructor():BasePresenter<ExpirePaymentView>() {

    @Inject
    lateinit var orderService: OrderServiceImpl
}
