/*
 * Holds an injected product service for the brand detail screen but defines no request methods of
 * its own.
 */
package com.briralor.tyre.presenter.activity

import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.BrandView
import com.briralor.tyre.service.impl.ProductServiceImpl

import javax.inject.Inject

/**
 * 品牌详情
 *
 */
class BrandPresenter @Inject constructor() : BasePresenter<BrandView>() {
    @Inject
    lateinit var productServiceImpl: ProductServiceImpl
}
