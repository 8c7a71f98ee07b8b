/*
 * Adds nothing to BaseView; it only names the type an implementing screen uses.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView

interface ExpirePaymentView : BaseView
