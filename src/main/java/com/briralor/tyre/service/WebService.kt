/*
 * Three token-free calls, each returning a WebData: the privacy agreement, the user agreement and
 * the about-us page.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.WebData

import io.reactivex.rxjava3.core.Observable

interface WebService {

    /**
     * 获取隐私协议
     */
    fun getPrivacyAgreement(): Observable<WebData>

    /**
     * 获取用户协议
     */
    fun getUserAgreement(): Observable<WebData>

    /**
     * 获取关于我们
     */
    fun getAboutUs(): Observable<WebData>
}
