/*
 * Personal-center lookups by session token: an account statement with order counts, user info, and
 * app info, each returned as an Observable.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.StatementOfAccount
import com.briralor.tyre.net.data.UserInfo

import io.reactivex.rxjava3.core.Observable

interface MeService {

    //获取个人中心信息，包含订单数量,对账单
    fun getStatementOfAccount(token:String):Observable<StatementOfAccount>

    //获取个人中心信息
    fun getUserInfo(token:String):Observable<UserInfo>

    fun getAppInfo(token: String):Observable<AppInfo>
}
