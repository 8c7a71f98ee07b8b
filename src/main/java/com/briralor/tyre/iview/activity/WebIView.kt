package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.PayState
import com.briralor.tyre.net.data.WebData

/**
 * The three agreement callbacks each receive WebData, documented as a url.
 */
interface WebIView : BaseView {

    /**
     * 关于我们成功
     * @param data url
     */
    fun onSuccessAboutUs(data: WebData)

    /**
     * 用户协议成功
     * @param data url
     */
    fun onSuccessUserAgreement(data: WebData)

    /**
     * 隐私协议成功
     * @param data url
     */
    fun onSuccessPrivacyAgreement(data: WebData)

    /**
     * Reports a PayState, as OrderDetailView.onSuccessPayFinish does.
     */
    fun onSuccessPayFinish(data: PayState)
}
