/*
 * Fetches a page of balance entries filtered by type, and the list of balance types, from the user
 * service. Each method checks the network first, shows the view's loading state, then runs the
 * request; offline it only shows a toast and calls neither the service nor showLoading.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.BalanceView
import com.briralor.tyre.net.data.BalanceData
import com.briralor.tyre.net.data.BalanceType
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl

import javax.inject.Inject

class BalancePresenter @Inject constructor() : BasePresenter<BalanceView>() {
    @Inject
    lateinit var userService: UserServiceImpl
    fun getBalanceList(token: String, page: Int, type: String) {
        if (checkNetWork()) {
            mView.showLoading()
            // super.onNext runs before the view callback so BaseSubscriber's own handling of the
            // value comes first.
            execute(userService.getBalanceList(token, page, type),
                object : BaseSubscriber<PageData<BalanceData>>(mView) {
                override fun onNext(t: PageData<BalanceData>) {
                    super.onNext(t)
                    mView.onSuccessBalanceList(t)
                }
            }, lifecycleProvider
            )
        }else{
            // The string resource id is passed directly to ToastUtils rather than resolved through
            // the app's resources.
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
    fun getBalanceTypeList(token: String){
        if (checkNetWork()) {
            mView.showLoading()
            execute(userService.getBalanceTypeList(token),
                object : BaseSubscriber<List<BalanceType>>(mView) {
                    override fun onNext(t: List<BalanceType>) {
                        super.onNext(t)
                        mView.onSuccessBalanceType(t)
                    }
                }, lifecycleProvider
            )
        }else{
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
