/*
 * Base presenter holding the view it drives and an injected LifecycleProvider for binding Rx work
 * to that view's lifecycle.
 */
package com.briralor.tyre.base

import com.blankj.utilcode.util.NetworkUtils
import com.trello.rxlifecycle4.LifecycleProvider
import javax.inject.Inject

/**
 * 将lifecycleProvider作为公共参数注入给子presenter,子presenter可以直接使用lifecycleProvider去管理该生命周期
 * rx相关的生命周期
 */
open class BasePresenter<T : BaseView> {
    @Inject
    lateinit var lifecycleProvider: LifecycleProvider<*>
    /**
     * Renaming the generated setter avoids a JVM signature clash with the explicit setMView below.
     */
    @set:JvmName("assignMView")
    lateinit var mView: T
    fun setMView(view: T) { mView = view }


    /**
     * 检查网络连接状态
     */
    fun checkNetWork(): Boolean {
        return if (NetworkUtils.isConnected()) {
            true
        } else false
    }


}
