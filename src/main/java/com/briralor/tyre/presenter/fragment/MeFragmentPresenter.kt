/*
 * Fetches user info, app version info and the statement of account from MeServiceImpl for
 * MeFragmentView. All three methods follow the same order: checkNetWork, then showLoading, then
 * execute with a BaseSubscriber on mView and lifecycleProvider. Each onNext calls super.onNext
 * before the view callback. Offline, no request is sent and a toast is shown instead.
 */
package com.briralor.tyre.presenter.fragment

import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.fragment.MeFragmentView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.StatementOfAccount
import com.briralor.tyre.net.data.UserInfo
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.MeServiceImpl
import javax.inject.Inject

class MeFragmentPresenter @Inject constructor() : BasePresenter<MeFragmentView>() {

    @Inject
    lateinit var userService:MeServiceImpl

    fun getUserInfo(token:String){
        if (checkNetWork()){
            mView.showLoading()
            userService.getUserInfo(token).execute(object :BaseSubscriber<UserInfo>(mView){
                override fun onNext(t: UserInfo) {
                    super.onNext(t)
                    mView.getUserInfoSuccess(t)
                }
            },lifecycleProvider)
        }else{
            // The string resource id goes straight to ToastUtils, which resolves it itself. The
            // other presenters look the text up through Utils.getApp().
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * The service method called is getAppInfo, and its AppInfo result reaches the view through
     * onSuccessAppInfo.
     */
    fun getAppVersion(token:String){
        if (checkNetWork()){
            mView.showLoading()
            userService.getAppInfo(token).execute(object :BaseSubscriber<AppInfo>(mView){
                override fun onNext(t: AppInfo) {
                    super.onNext(t)
                    mView.onSuccessAppInfo(t)
                }
            },lifecycleProvider)
        }else{
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * The token is the only input, and the resulting StatementOfAccount goes to
     * onSuccessStatementOfAccount.
     */
    fun getStatementOfAccount(token:String){
        if (checkNetWork()){
            mView.showLoading()
            userService.getStatementOfAccount(token).execute(object :BaseSubscriber<StatementOfAccount>(mView){
                override fun onNext(t: StatementOfAccount) {
                    super.onNext(t)
                    mView.onSuccessStatementOfAccount(t)
                }
            },lifecycleProvider)
        }else{
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
