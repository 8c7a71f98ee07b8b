/*
 * Adds one callback to BaseView that receives the result as a String.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView

interface UpdatePassWordView : BaseView {

    /**
     * 修改成功
     * @param data 操作成功信息
     */
    fun onSuccessUpdatePassWord(data: String)
}
