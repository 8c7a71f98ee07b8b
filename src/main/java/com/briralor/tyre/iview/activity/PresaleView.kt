/*
 * Adds to BaseView one callback that receives presale products paged as PageData of
 * PresaleProduct.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.PresaleProduct

interface PresaleView : BaseView {

    /**
     * 获取预售列表成功
     * @param data 预售列表
     */
    fun onSuccessPreList(data: PageData<PresaleProduct>)
}
