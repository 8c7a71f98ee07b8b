/*
 * Requests app info from the user service only when checkNetWork passes, and hands the returned
 * AppInfo to the view's onSuccessCheckVersion; with no network it shows a short toast and makes no
 * request.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.AboutUsView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl

import javax.inject.Inject

class AboutUsPresenter @Inject constructor() : BasePresenter<AboutUsView>() {
    /**
     * Filled by field injection after construction, so checkVersion must not run before injection,
     * or reading the unset lateinit throws.
     */
    @Inject
    lateinit var userServiceImpl: UserServiceImpl
    fun checkVersion(token: String) {
        if (checkNetWork()) {
            execute(userServiceImpl.getAppInfo(token), object : BaseSubscriber<AppInfo>(mView) {
                override fun onNext(t: AppInfo) {
                    mView.onSuccessCheckVersion(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }
}
