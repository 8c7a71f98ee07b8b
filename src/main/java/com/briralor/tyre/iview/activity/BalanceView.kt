/*
 * Balance screen callbacks: balance records arrive paged as PageData of BalanceData, while the
 * balance types arrive as a plain unpaged List.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.BalanceData
import com.briralor.tyre.net.data.BalanceType
import com.briralor.tyre.net.data.PageData

interface BalanceView : BaseView {

    /**
     * 获取余额成功
     * @param data 余额
     */
    fun onSuccessBalanceList(data: PageData<BalanceData>)

    /**
     * 获取余额类型成功
     * @param data 余额类型
     */
    fun onSuccessBalanceType(data: List<BalanceType>)
}
