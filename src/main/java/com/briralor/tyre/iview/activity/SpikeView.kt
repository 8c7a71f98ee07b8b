/*
 * Spike screen callbacks: product lists arrive paged as PageData of SpikeProduct, while a single
 * SpikeDetail arrives on its own callback.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.SpikeDetail
import com.briralor.tyre.net.data.SpikeProduct

interface SpikeView : BaseView {

    /**
     * 获取产品列表成功
     * @param data 产品列表
     */
    fun onV4SuccessSpikeProductList(data: PageData<SpikeProduct>)

    /**
     * 获取产品详情成功
     * @param data 详情
     */
    fun onV4SuccessSpikeDetail(data: SpikeDetail)
}
