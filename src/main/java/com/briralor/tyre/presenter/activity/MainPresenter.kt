/*
 * Fetches app version info and the current user's info for MainView through the injected user
 * service. Each request is made only after checkNetWork passes.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.MainView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.UserInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class MainPresenter @Inject constructor() : BasePresenter<MainView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * When offline, the network-status toast is shown instead of sending a request. When online,
     * the AppInfo reply goes to onSuccessAppInfo.
     */
    fun getAppVersion(token: String) {
        if (checkNetWork()) {
            execute(userServiceImpl.getAppInfo(token), object : BaseSubscriber<AppInfo>(mView) {

                override fun onNext(t: AppInfo) {
                    mView.onSuccessAppInfo(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().getString(R.string.please_check_the_network_status))
        }
    }

    /**
     * Unlike getAppVersion, an offline call here does nothing: it sends no request, shows no toast
     * and makes no view callback.
     */
    fun getUserInfo(token: String) {
        if (checkNetWork()) {
            execute(userServiceImpl.getUserInfo(token), object : BaseSubscriber<UserInfo>(mView) {
                override fun onNext(userInfo: UserInfo) {
                    mView.onSuccessUserInfo(userInfo)
                }
            }, lifecycleProvider)
        }
    }
}
