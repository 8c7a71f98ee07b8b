/*
 * Drives the registration screen: it submits a new account and loads the province list and each
 * province's company list for the view. Every method checks checkNetWork first and shows a network
 * toast when that fails. The two list loaders call showLoading and the base onNext before their
 * view callbacks. registerAccount does neither and reports only through onSuccessRegister.
 */
package com.briralor.tyre.presenter.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.briralor.tyre.R
import com.briralor.tyre.base.BasePresenter
import com.briralor.tyre.iview.activity.RegisterView
import com.briralor.tyre.net.data.RegisterProvince
import com.briralor.tyre.net.data.RegisterShop
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.execute
import com.briralor.tyre.service.impl.UserServiceImpl
import javax.inject.Inject

class RegisterPresenter @Inject constructor() : BasePresenter<RegisterView>() {

    /**
     * Filled by field injection; all three requests go through this service.
     */
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun registerAccount(
        userName: String,
        pwd: String,
        shopId: Int,
        company: String,
        userreal: String,
        address: String
    ) {
        // All six arguments go straight to userRegister in the same order, with no local
        // validation here.
        if (checkNetWork()) {
            userServiceImpl.userRegister(
                userName,
                pwd,
                shopId,
                company,
                userreal,
                address
            ).execute(object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    mView.onSuccessRegister(t)
                }
            }, lifecycleProvider)
        } else {
            // Resolves the string through the application context, while the other offline
            // branches pass the resource id to ToastUtils directly.
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.please_check_the_network_status))
        }
    }

    fun getProvinceList() {
        if (checkNetWork()) {
            mView.showLoading()
            userServiceImpl.getProvinceList().execute(object : BaseSubscriber<List<RegisterProvince>>(mView) {
                override fun onNext(t: List<RegisterProvince>) {
                    super.onNext(t)
                    mView.onSuccessProvince(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }

    /**
     * provinceId is forwarded unchanged to getCompanyList, and the matching RegisterShop list
     * arrives in onSuccessCompany.
     */
    fun getCompanyList(provinceId:Int) {
        if (checkNetWork()) {
            mView.showLoading()
            userServiceImpl.getCompanyList(provinceId).execute(object : BaseSubscriber<List<RegisterShop>>(mView) {
                override fun onNext(t: List<RegisterShop>) {
                    super.onNext(t)
                    mView.onSuccessCompany(t)
                }
            }, lifecycleProvider)
        } else {
            ToastUtils.showShort(R.string.please_check_the_network_status)
        }
    }
}
