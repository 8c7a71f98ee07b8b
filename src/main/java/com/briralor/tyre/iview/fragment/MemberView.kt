/*
 * Receives one page of members once the member list request succeeds.
 */
package com.briralor.tyre.iview.fragment

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.Member
import com.briralor.tyre.net.data.PageData

interface MemberView : BaseView {
    fun onSuccessMemberList(data: PageData<Member>)
}
