/*
 * Sends a mobile number, password and device id to the user service for login, and passes the
 * returned string to LoginView on success.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.LogUtils
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.LoginView
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class LoginPresenter @Inject constructor() : BasePresenter<LoginView>() {
    @Inject
    lateinit var userService: UserServiceImpl

    /**
     * There is no network check here, so an offline login still goes through execute.
     */
    fun norUserLogin(mobile: String, password: String, deviceId: String) {
        execute(userService.norUserLogin(mobile, password, deviceId), object : BaseSubscriber<String>(mView) {

            override fun onNext(t: String) {
                mView.onLoginSuccess(t)
            }

            override fun onError(e: Throwable) {
                // super.onError runs first so BaseSubscriber keeps whatever handling it defines,
                // and only then is the debug log added.
                super.onError(e)
                // The log prints null when the exception has no message.
                LogUtils.d("发生了错误，错误信息是:${e.message}")
            }
        }, lifecycleProvider)
    }
}
