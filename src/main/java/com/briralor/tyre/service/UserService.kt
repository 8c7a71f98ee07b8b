/*
 * Account and user calls: salesman and normal login, registration, profile, splash image, balance
 * types and balance pages, app config, password change, account cancellation, app info and
 * sub-account lists. The two logins, registration, the province and company lookups and the splash
 * image take no token. Every other call takes it first.
 */
package com.briralor.tyre.service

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

import io.reactivex.rxjava3.core.Observable

interface UserService {

    /**
     * 业务员登录
     */
    fun salesmanLogin(phone:String,password:String):Observable<String>

    /**
     * Returns a String and, unlike salesmanLogin, also sends a deviceId.
     */
    fun norUserLogin(mobile:String,password:String,
                     deviceId:String):Observable<String>

    /**
     * Takes shopId as an Int and the name, password, company, real name and address as Strings,
     * returning a String.
     */
    fun userRegister(userName:String,pwd:String,
                     shopId:Int,company:String,
                     userreal:String,address:String):Observable<String>

    /**
     * 获取个人中心信息
     */
    fun getUserInfo(token:String):Observable<UserInfo>

    /**
     * Needs no token, and neither does getCompanyList below.
     */
    fun getProvinceList():Observable<List<RegisterProvince>>

    /**
     * Takes an Int provinceId and returns the RegisterShop entries for it.
     */
    fun getCompanyList(provinceId:Int):Observable<List<RegisterShop>>

    /**
     * 获取应用启动页图片
     */
    fun getSplashImg():Observable<SplashData>

    /**
     * 获取金额类型列表
     */
    fun getBalanceTypeList(token:String):Observable<List<BalanceType>>

    //获取余额列表
    fun getBalanceList(token:String, page:Int, type:String):Observable<PageData<BalanceData>>

    //获取应用配置
    fun getConfig(token:String):Observable<HomeConfig>

    //修改密码
    fun updatePassWord(token:String,old:String,new:String):Observable<String>

    //用户申请注销
    fun cancelAccount(token:String):Observable<String>

    //获取应用信息
    fun getAppInfo(token:String):Observable<AppInfo>

    //获取子账号列表
    fun getMemberList(token:String, kw:String, p:Int):Observable<PageData<Member>>
}
