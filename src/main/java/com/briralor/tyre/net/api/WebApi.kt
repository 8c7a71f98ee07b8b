/*
 * Declares three argument-free Retrofit GET endpoints for the about-us page, user agreement and
 * privacy policy. Each returns an RxJava Observable of BaseResponse wrapping WebData, and none
 * sends a token.
 */
package com.briralor.tyre.net.api

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.data.WebData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface WebApi {

    /**
     * 关于我们
     */
    @GET("/home/v1.index/ambout")
    fun getAboutUs(

    ): Observable<BaseResponse<WebData>>

    /**
     * 用户协议
     */
    @GET("/home/v1.index/xieyi")
    fun getUserAgreement(

    ): Observable<BaseResponse<WebData>>

    /**
     * 隐私政策
     */
    @GET("/home/v1.index/yinsi")
    fun getPrivacyAgreement(

    ): Observable<BaseResponse<WebData>>
}
