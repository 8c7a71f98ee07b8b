/*
 * Declares the Retrofit endpoints for accounts and the user area: member and salesman login, the
 * province and company lists, registration, profile, password change, members under a salesman,
 * coupons, home configuration, account cancellation, balance records, the statement page, app
 * version and splash image. The login, registration, province, company and splash calls take no
 * token argument, while the rest all carry one. Most are form-encoded POSTs; the province,
 * company, version and splash calls are GETs whose arguments go into the URL query string.
 */
package com.briralor.tyre.net.api

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.BalanceData
import com.briralor.tyre.net.data.BalanceType
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.HomeConfig
import com.briralor.tyre.net.data.Member
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.RegisterProvince
import com.briralor.tyre.net.data.RegisterShop
import com.briralor.tyre.net.data.SplashData
import com.briralor.tyre.net.data.StatementOfAccount
import com.briralor.tyre.net.data.UserInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * userLogin's path has no leading slash, so Retrofit resolves it against the base URL's own path,
 * whereas every other path here starts at the host root. The device identifier passes under the
 * form name android, and both logins return their payload as a plain String. getCompanyList sends
 * provinceid as a query parameter, and getAppVersion puts the token in the query string instead of
 * a body. getBalanceList takes its type filter as a String, while getCoupon takes an Int type.
 */
interface UserApi {

    //用户登录
    @POST("home/v1.login/mLogin")
    @FormUrlEncoded
    fun userLogin(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("android") deviceId: String,
    ): Observable<BaseResponse<String>>


    //销售员登录
    @POST("/home/v1.login/jLogin")
    @FormUrlEncoded
    fun salesmanLogin(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
    ): Observable<BaseResponse<String>>

    //省列表
    @GET("/home/v1.login/provinceList")
    fun getProvinceList(
    ): Observable<BaseResponse<List<RegisterProvince>>>


    //公司列表
    @GET("/home/v1.login/shoplist")
    fun getCompanyList(
        @Query("provinceid") provinceId: Int
    ): Observable<BaseResponse<List<RegisterShop>>>


    //用户注册
    @POST("/home/v1.login/register")
    @FormUrlEncoded
    fun userRegister(
        @Field("username") username: String,
        @Field("userpwd") pwd: String,
        @Field("shopid") shopId: Int,
        @Field("company") company: String,
        @Field("userreal") userreal: String,
        @Field("address") address: String,
    ): Observable<BaseResponse<String>>


    //个人信息
    @POST("/home/v4.member/info")
    @FormUrlEncoded
    fun getUserInfo(
        @Field("token") token: String,
    ): Observable<BaseResponse<UserInfo>>


    //修改密码
    @POST("/home/v1.login/updatePwd")
    @FormUrlEncoded
    fun updatePassWord(
        @Field("token") token: String,
        @Field("oldpwd") oldpwd: String,
        @Field("newpwd") newpwd: String,
    ): Observable<BaseResponse<String>>

    //销售下用户搜索
    @POST("/home/v1.member/memberlist")
    @FormUrlEncoded
    fun getMemberList(
        @Field("token") token: String,
        @Field("kw") kw: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<Member>>>


    //优惠券列表
    @POST("/home/v1.coupon/usercouponlist")
    @FormUrlEncoded
    fun getCoupon(
        @Field("token") token: String,
        @Field("type") type: Int,
    ): Observable<BaseResponse<List<CouponInfo>>>



    /***
     *  V4接口
     *      V4.user
     * */

    //首页配置
    @POST("/home/v4.home/config")
    @FormUrlEncoded
    fun getConfig(
        @Field("token") token: String,
    ): Observable<BaseResponse<HomeConfig>>

    //用户注销
    @POST("/home/v1.member/xiaohu")
    @FormUrlEncoded
    fun cancelAccount(
        @Field("token") token: String,
    ): Observable<BaseResponse<String>>


    /**
     * 余额变动记录类型列表
     */
    @POST("/home/v4.member/typeList")
    @FormUrlEncoded
    fun getBalanceTypeList(
        @Field("token") token: String,
    ): Observable<BaseResponse<List<BalanceType>>>


    /**
     * 余额变动记录列表
     */
    @POST("/home/v4.member/moneyList")
    @FormUrlEncoded
    fun getBalanceList(
        @Field("token") token: String,
        @Field("p") page: Int,
        @Field("type") type: String,
    ): Observable<BaseResponse<PageData<BalanceData>>>

    /**
     * 对账单
     */
    @POST("/home/v4.member/toH5Url")
    @FormUrlEncoded
    fun getStatementOfAccount(
        @Field("token") token: String,
    ): Observable<BaseResponse<StatementOfAccount>>


    /**
     * app更新
     */
    @GET("/home/v1.index/version")
    fun getAppVersion(
        @Query("token") token: String,
    ): Observable<BaseResponse<AppInfo>>


    /**
     * 获取开屏图
     */
    @GET("/home/v1.index/startLog")
    fun getSplashImg(
    ): Observable<BaseResponse<SplashData>>
}
