/*
 * Declares the expired-payment screen as a BaseMvpActivity bound to ExpirePaymentPresenter,
 * implementing ExpirePaymentView and the base class's three setup hooks.
 */
package com.briralor.tyre.ui.activity

import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.iview.activity.ExpirePaymentView
import com.briralor.tyre.presenter.activity.ExpirePaymentPresenter

/**
 * 过期付款
 */
class ExpirePaymentActivity : BaseMvpActivity<ExpirePaymentPresenter>(), ExpirePaymentView {

    override fun initActivityComponent() {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }
}
