/*
 * Only ties HomeV2View to BasePresenter and adds no requests of its own.
 */
package com.briralor.tyre.presenter.fragment

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.fragment.HomeV2View
import javax.inject.Inject

class HomeV2Presenter @Inject constructor(): BasePresenter<HomeV2View>()
