/*
 * Same callback shapes as CouponView: an unpaged CouponInfo list, and a receive result String with
 * an Int position.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.CouponInfo

interface MineCouponView : BaseView {

    /**
     * 获取优惠劵列表成功
     */
    fun onSuccessCouponList(data: List<CouponInfo>)

    /**
     * 领劵成功
     */
    fun onSuccessReceiveCoupon(data: String, position: Int)
}
