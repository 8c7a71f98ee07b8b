/*
 * Fetches three static pages through WebApi: the privacy agreement, the user agreement and
 * about-us, each as a BaseResponse<WebData>. None takes a token or any argument. Every call
 * creates WebApi through RetrofitFactory and returns the Observable unsubscribed.
 */
package com.briralor.tyre.net.repository

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.WebApi
import com.briralor.tyre.net.data.WebData

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class WebRepository @Inject constructor() {
    fun getPrivacyAgreement(): Observable<BaseResponse<WebData>> {
        return RetrofitFactory.getInstance().create(WebApi::class.java).getPrivacyAgreement()
    }

    fun getUserAgreement(): Observable<BaseResponse<WebData>> {
        return RetrofitFactory.getInstance().create(WebApi::class.java).getUserAgreement()
    }

    fun getAboutUs(): Observable<BaseResponse<WebData>> {
        return RetrofitFactory.getInstance().create(WebApi::class.java).getAboutUs()
    }
}
