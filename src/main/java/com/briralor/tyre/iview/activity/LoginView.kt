package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView

/**
 * Login success hands over the token as a plain String.
 */
interface LoginView : BaseView {

    /**
     * 登录成功
     * @param token 令牌信息
     */
    fun onLoginSuccess(token: String)
}
