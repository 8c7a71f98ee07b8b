package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView

/**
 * Account cancellation reports its success message as a String.
 */
interface SettingView : BaseView {

    /**
     * 注销账号成功
     * @param msg 操作成功信息
     */
    fun onSuccessCancelAccount(msg: String)
}
