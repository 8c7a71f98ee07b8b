/*
 * Presenter that sends a password change through UserServiceImpl and passes the server's String
 * reply to UpdatePassWordView. The token, old password and new password go to the service
 * unchanged, and there is no network check or loading state first.
 */
package com.briralor.tyre.presenter.activity

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.UpdatePassWordView
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class UpdatePassWordPresenter @Inject constructor() : BasePresenter<UpdatePassWordView>() {

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 修改密码
     */
    fun updatePassWord(token: String,oldWord:String,newWord:String) {
        // Tied to lifecycleProvider through execute, so the request is bound to the screen's
        // lifecycle.
        userServiceImpl.updatePassWord(token,oldWord,newWord).execute(object :BaseSubscriber<String >(mView){
            override fun onNext(t: String) {
                mView.onSuccessUpdatePassWord(t)
            }
        },lifecycleProvider)
    }
}
