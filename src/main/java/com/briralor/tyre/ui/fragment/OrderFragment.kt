/*
 * Fragment whose only setup is handing itself to its presenter as the view; its dependencies come
 * from a Dagger component built on the shared fragmentComponent.
 */
package com.briralor.tyre.ui.fragment

import android.view.View

import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.inject.component.DaggerOrderFragmentComponent
import com.briralor.tyre.iview.fragment.OrderView
import com.briralor.tyre.presenter.fragment.OrderPresenter

class OrderFragment : BaseMvpFragment<OrderPresenter>(), OrderView {
    override fun getLayoutId(): Int = R.layout.fragment_order

    override fun initView(view: View) {
        mPresenter.setMView(this)
    }

    /**
     * Must run before mPresenter is used in initView, since the presenter is supplied by this
     * injection.
     */
    override fun initFragmentInject() {
        DaggerOrderFragmentComponent.builder()
            .fragmentComponent(fragmentComponent)
            .build()
            .inject(this)
    }
}
