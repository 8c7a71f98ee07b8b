/*
 * Alternative home screen built on fragment_home_v2. initView binds the presenter to this view and
 * sets a pull-to-refresh listener, and no data is requested.
 */
package com.briralor.tyre.ui.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.inject.component.DaggerHomeComponent
import com.briralor.tyre.iview.fragment.HomeV2View
import com.briralor.tyre.presenter.fragment.HomeV2Presenter

class HomeV2Fragment : BaseMvpFragment<HomeV2Presenter>(),HomeV2View{

    override fun initView(view: View) {
        mPresenter.setMView(this)
        LogUtils.d("执行新的界面")
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_new_refresh)
            .setOnRefreshListener {
                val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.home_new_refresh)
                if( refresh.isRefreshing){
                    requireView().findViewById<SwipeRefreshLayout>(R.id.home_new_refresh)
                        .isRefreshing = false
                }
            }

    }

    override fun initFragmentInject() {
        // Uses the same component as HomeFragment to inject into this fragment.
        DaggerHomeComponent.builder()
            .fragmentComponent(this.fragmentComponent)
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int  = R.layout.fragment_home_v2
}
