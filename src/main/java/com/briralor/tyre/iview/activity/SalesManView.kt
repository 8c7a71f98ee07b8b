/*
 * Adds one callback to BaseView that receives a single String token.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView

interface SalesManView : BaseView {

    fun onSuccessSalesMan(token: String)
}
