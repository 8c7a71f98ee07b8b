/*
 * Callbacks for the profile screen, each receiving one successful server payload: app info, user
 * info, or the statement of account.
 */
package com.briralor.tyre.iview.fragment

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.StatementOfAccount
import com.briralor.tyre.net.data.UserInfo

interface MeFragmentView : BaseView {

    fun onSuccessAppInfo(data: AppInfo)

    fun getUserInfoSuccess(userInfo: UserInfo)

    fun onSuccessStatementOfAccount(data: StatementOfAccount)


}
