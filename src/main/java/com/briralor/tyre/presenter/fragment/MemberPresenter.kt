/*
 * Loads a paged, keyword-filtered member list from UserServiceImpl and passes each PageData to
 * MemberView. The request is sent only when checkNetWork passes; otherwise a toast asks the user
 * to check the network.
 */
package com.briralor.tyre.presenter.fragment

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.fragment.MemberView
import com.briralor.tyre.net.data.Member
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class MemberPresenter @Inject constructor() :
    BasePresenter<MemberView>() {
    @Inject
    lateinit var userService:UserServiceImpl

    /**
     * kw and p go unchanged to getMemberList. No showLoading precedes the request, and the onNext
     * override does not call super.onNext.
     */
    fun getMemberList(token:String, kw:String, p:Int){
        if (checkNetWork()){
            userService.getMemberList(token, kw, p).execute(object : BaseSubscriber<PageData<Member>>(mView){
                override fun onNext(t: PageData<Member>) {
                    mView.onSuccessMemberList(t)
                }
            }, lifecycleProvider)
        }else{
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }
}
