/*
 * Declares an injectable presenter bound to ChooseCouponView with no members of its own.
 */
package com.briralor.tyre.presenter.activity

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.ChooseCouponView

import javax.inject.Inject

class ChooseCouponPresenter @Inject constructor() : BasePresenter<ChooseCouponView>() {

}
