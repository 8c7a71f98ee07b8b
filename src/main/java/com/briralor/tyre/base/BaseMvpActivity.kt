/*
 * Base activity for MVP screens. On create it builds a Dagger ActivityComponent on the
 * application's AppComponent and lets the subclass inject its presenter. It then prepares a
 * loading dialog and calls initView. BaseView callbacks show or hide that dialog and route errors,
 * with code -2 sending the user to login.
 */
package com.briralor.tyre.base

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.inject.ActivityComponent
import com.briralor.tyre.inject.ActivityModule
import com.briralor.tyre.inject.DaggerActivityComponent
import com.briralor.tyre.inject.LifecycleProviderModule
import com.briralor.tyre.ui.activity.LoginActivity
import com.briralor.tyre.ui.widget.LoadingDialog
import javax.inject.Inject

/**
 * mvp的activity的基类，注入presenter对象
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {
    lateinit var activityComponent: ActivityComponent

    @Inject
    lateinit var mPresenter: T
    var loadingDialog: LoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initActivityComponent, because subclasses inject mPresenter through
        // activityComponent, and reading it earlier throws for an uninitialised lateinit.
        injectComponent()
        initActivityComponent()
        initLoadingDialog()
        // Runs last so initView can already use mPresenter and loadingDialog.
        initView()

    }

    private fun initLoadingDialog() {
        loadingDialog = LoadingDialog(this)
    }

    override fun showLoading() {
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            if (!loadingDialog!!.isShowing) loadingDialog!!.show()
        }

    }

    override fun hideLoading() {
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            if (loadingDialog!!.isShowing) loadingDialog!!.dismiss()
        }
    }


    abstract fun initView()


    /**
     * 初始化activity层的dagger2的注入
     */
    private fun injectComponent() {
        activityComponent = DaggerActivityComponent.builder()
            .appComponent((application as BaseApplication).appComponent)
            .activityModule(ActivityModule(this))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

    /**
     * 子类在此使用activityComponent完成自身的dagger2注入
     */
    abstract fun initActivityComponent()

    override fun onDestroy() {
        // Dismisses the dialog before the window is torn down, so it is not left attached to a
        // destroyed activity.
        hideLoading()
        super.onDestroy()
    }

    override fun onError(code: Int, msg: String) {
        LogUtils.d("接收到的错误信息是:$msg")
        when (code) {
            -2 -> {
                // Stores auto_login as false before opening LoginActivity and finishing this
                // screen; every other code only shows msg as a short toast.
                SPUtils.getInstance().put("auto_login", false)
                //跳转到登录界面，并且结束当前界面
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
            else -> {
                ToastUtils.showShort(msg)
            }
        }
    }

}
