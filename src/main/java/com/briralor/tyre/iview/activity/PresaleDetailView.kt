/*
 * Adds to BaseView a single callback that delivers presale detail as PreSaleDetailData.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.PreSaleDetailData

interface PresaleDetailView : BaseView {

    /**
     * 获取预售详字成功
     * @param data 预售详情
     */
    fun onSuccessDetail(data: PreSaleDetailData)
}
