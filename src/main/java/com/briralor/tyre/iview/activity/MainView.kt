package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.UserInfo

/**
 * User info and app info are reported through separate callbacks.
 */
interface MainView : BaseView {

    /**
     * 获取用户信息成功
     * @param data 用户信息
     */
    fun onSuccessUserInfo(data: UserInfo)

    /**
     * 获取App信息成功
     * @param data App信息
     */
    fun onSuccessAppInfo(data: AppInfo)
}
