/*
 * Reads the signed-in user's profile, app information and statement of account, each by passing
 * the token to an injected UserRepository and applying convert().
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.StatementOfAccount
import com.briralor.tyre.net.data.UserInfo
import com.briralor.tyre.net.repository.UserRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.MeService

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class MeServiceImpl @Inject constructor() : MeService {

    /**
     * Set by field injection after the constructor; lateinit, so it is unusable before then.
     */
    @Inject
    lateinit var userRepository: UserRepository

    override fun getUserInfo(token: String): Observable<UserInfo> {
        return userRepository.getUserInfo(token).convert()
    }

    override fun getAppInfo(token: String): Observable<AppInfo> {
        return userRepository.getAppInfo(token).convert()
    }

    override fun getStatementOfAccount(token: String): Observable<StatementOfAccount> {
        return userRepository.getStatementOfAccount(token).convert()
    }


}
