/*
 * Wraps UserApi for account work: logins for users and salesmen, profile and config, password
 * change, registration with province and company lookups, coupons, balances and statements. Each
 * method forwards its arguments in order to a UserApi method obtained from
 * RetrofitFactory.getInstance().create on every call, and returns that Observable unsubscribed.
 * Six calls send no token. getSplashImg, getProvinceList and getCompanyList need none, while the
 * two logins and userRegister send credentials instead.
 */
package com.briralor.tyre.net.repository

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.UserApi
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

import javax.inject.Inject

class UserRepository @Inject constructor() {

    /**
     * deviceId is sent along with the credentials, and the String payload comes back untouched.
     */
    fun userLogin(
        mobile: String,
        password: String,
        deviceId: String
    ): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .userLogin(mobile, password, deviceId)
    }

    fun getUserInfo(token: String): Observable<BaseResponse<UserInfo>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getUserInfo(token)
    }

    /**
     * old and new are forwarded in that order, and nothing here compares or validates them.
     */
    fun updatePassWord(
        token: String,
        old: String,
        new: String
    ): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .updatePassWord(token, old, new)
    }

    fun getSplashImg(): Observable<BaseResponse<SplashData>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getSplashImg()
    }

    /**
     * type is an Int filter passed as is.
     */
    fun getCoupon(token: String, type: Int): Observable<BaseResponse<List<CouponInfo>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getCoupon(token, type)
    }


    /**
     * Named getAppInfo but calls UserApi.getAppVersion.
     */
    fun getAppInfo(token: String): Observable<BaseResponse<AppInfo>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getAppVersion(token)
    }

    /**
     * Calls UserApi.salesmanLogin, which takes no deviceId, unlike userLogin.
     */
    fun samlesmanLogin(phone: String, password: String): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .salesmanLogin(phone, password)
    }

    /**
     * p is the page number and kw the search text, both forwarded as given.
     */
    fun getMemberList(
        token: String,
        kw: String,
        p: Int
    ): Observable<BaseResponse<PageData<Member>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getMemberList(token, kw, p)
    }

    fun getConfig(token: String): Observable<BaseResponse<HomeConfig>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getConfig(token)
    }

    fun cancelAccount(token: String): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).cancelAccount(token)
    }
    /**
     * Six arguments are forwarded in order with no token, and none is validated here.
     */
    fun userRegister(
        userName: String,
        pwd: String,
        shopId: Int,
        company: String,
        userreal: String,
        address: String
    ): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .userRegister(userName,pwd,shopId, company, userreal, address)
    }

    /**
     * type is sent as a String, while getBalanceTypeList returns BalanceType objects, so the
     * caller chooses the text sent.
     */
    fun getBalanceList(
        token: String,
        page: Int,
        type: String
    ): Observable<BaseResponse<PageData<BalanceData>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .getBalanceList(token, page, type)
    }

    fun getBalanceTypeList(token: String): Observable<BaseResponse<List<BalanceType>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java).getBalanceTypeList(token)
    }

    fun getStatementOfAccount(token: String): Observable<BaseResponse<StatementOfAccount>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .getStatementOfAccount(token)
    }

    fun getProvinceList(): Observable<BaseResponse<List<RegisterProvince>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .getProvinceList()
    }
    /**
     * provinceId is an Int passed on without checking.
     */
    fun getCompanyList(provinceId: Int): Observable<BaseResponse<List<RegisterShop>>> {
        return RetrofitFactory.getInstance().create(UserApi::class.java)
            .getCompanyList(provinceId)
    }
}
