/*
 * Provides login, account, balance and registration calls by forwarding arguments to the injected
 * UserRepository and passing each result through convert. Most calls take a token. norUserLogin,
 * salesmanLogin, getSplashImg, userRegister, getProvinceList and getCompanyList take none, so they
 * can be called without one.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.BalanceData
import com.briralor.tyre.net.data.BalanceType
import com.briralor.tyre.net.data.HomeConfig
import com.briralor.tyre.net.data.Member
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.RegisterProvince
import com.briralor.tyre.net.data.RegisterShop
import com.briralor.tyre.net.data.SplashData
import com.briralor.tyre.net.data.UserInfo
import com.briralor.tyre.net.repository.UserRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.UserService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class UserServiceImpl @Inject constructor(
) : UserService {

    @Inject
    lateinit var userRepository:UserRepository

    override fun norUserLogin(mobile: String, password: String, deviceId: String): Observable<String> {
        // The login result comes back as a plain String. deviceId is sent together with mobile and
        // password.
        return userRepository.userLogin(mobile, password, deviceId).convert()
    }

    override fun getUserInfo(token: String): Observable<UserInfo> {
        return userRepository.getUserInfo(token).convert()
    }

    override fun updatePassWord(token: String, old: String, new: String): Observable<String> {
        // old and new are forwarded in that order, and swapping them at a call site would still
        // compile.
        return userRepository.updatePassWord(token, old, new).convert()
    }

    override fun getSplashImg(): Observable<SplashData> {
        return userRepository.getSplashImg().convert()
    }

    override fun getAppInfo(token: String): Observable<AppInfo> {
        return userRepository.getAppInfo(token).convert()
    }

    override fun salesmanLogin(phone: String, password: String): Observable<String> {
        // Delegates to the repository method named samlesmanLogin. Unlike norUserLogin, it sends
        // no deviceId.
        return userRepository.samlesmanLogin(phone, password).convert()
    }

    override fun getMemberList(token: String, kw: String, p:Int): Observable<PageData<Member>> {
        return userRepository.getMemberList(token,kw,p).convert()
    }

    override fun getConfig(token: String): Observable<HomeConfig> {
        return userRepository.getConfig(token).convert()
    }

    override fun cancelAccount(token: String): Observable<String> {
        return userRepository.cancelAccount(token).convert()
    }

    override fun userRegister(
        userName: String,
        pwd: String,
        shopId: Int,
        company: String,
        userreal: String,
        address: String
    ): Observable<String> {
        // All six values are forwarded in order with no checks. shopId is the only Int; the rest
        // are Strings.
        return userRepository.userRegister(
            userName,
            pwd,
            shopId,
            company,
            userreal,
            address
        ).convert()
    }

    override fun getBalanceList(token: String, page: Int, type: String): Observable<PageData<BalanceData>> {
        // type is a String here, while getBalanceTypeList returns BalanceType items.
        return userRepository.getBalanceList(token, page, type).convert()
    }

    override fun getBalanceTypeList(token: String): Observable<List<BalanceType>> {
        return userRepository.getBalanceTypeList(token).convert()
    }

    override fun getProvinceList(): Observable<List<RegisterProvince>> {
        return userRepository.getProvinceList().convert()
    }

    /**
     * Takes a provinceId Int and returns RegisterShop items. getProvinceList, which takes no
     * arguments, returns RegisterProvince items.
     */
    override fun getCompanyList(provinceId: Int): Observable<List<RegisterShop>> {
        return userRepository.getCompanyList(provinceId).convert()
    }
}
