/*
 * Asks the user service to cancel the account for a token and passes the returned string to
 * onSuccessCancelAccount. Offline, it shows a toast instead.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.SettingView
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class SettingPresenter @Inject constructor():BasePresenter<SettingView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl
    fun cancelAccount(token:String){
        if (checkNetWork()) {
            // No loading indicator is shown, and execute binds the request to lifecycleProvider.
            userServiceImpl.cancelAccount(token).execute(object : BaseSubscriber<String>(mView){
                // Unlike the other subscribers shown, this onNext skips super.onNext and forwards
                // the response string directly.
                override fun onNext(t: String) {
                    mView.onSuccessCancelAccount(t)
                }
            },lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }
}
