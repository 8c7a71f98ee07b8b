/*
 * Coupon callbacks: the list arrives unpaged, and a receive result comes with an Int position
 * beside its String.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.CouponInfo

interface CouponView : BaseView {

    /**
     * 获取优惠劵列表成功
     */
    fun onSuccessGetCouponList(data: List<CouponInfo>)

    /**
     * 领劵成功
     */
    fun onSuccessReceiveCoupon(data: String, position: Int)
}
