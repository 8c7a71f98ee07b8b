package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.RegisterProvince
import com.briralor.tyre.net.data.RegisterShop

/**
 * Province, company and registration results come through separate callbacks; only registration
 * reports a String.
 */
interface RegisterView : BaseView {

    /**
     * 获取省份信息成功
     * @param data 省份信息
     */
    fun onSuccessProvince(data: List<RegisterProvince>)

    /**
     * 获取产对应的公司信息成功
     * @param data 公司信息
     */
    fun onSuccessCompany(data: List<RegisterShop>)

    /**
     * 注册成功
     * @param data 成功信息
     */
    fun onSuccessRegister(data: String)
}
