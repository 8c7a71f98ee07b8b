/*
 * Declares no members of its own; implementers get only BaseView's contract.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView

interface ChooseCouponView : BaseView
