/*
 * Logs a salesman in with phone and password and passes the service's String result to
 * SalesManView.onSuccessSalesMan.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SalesManView
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class SalesManLoginPresenter @Inject constructor() :BasePresenter<SalesManView>(){
    @Inject
    lateinit var userService: UserServiceImpl

    fun salesManLogin(phone:String,password:String){
        // When offline, a long toast is shown instead, unlike the short toasts in the other
        // presenters.
        if (checkNetWork()){
            // There is no showLoading call before the request, and onNext is overridden without
            // calling super.onNext.
            userService.salesmanLogin(phone,password).execute(object : BaseSubscriber<String>(mView){
                override fun onNext(t: String) {
                   mView.onSuccessSalesMan(t)
                }
            },lifecycleProvider)

        }
        else ToastUtils.showLong(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
    }
}
