/*
 * Base fragment for MVP screens. Before inflating, it builds a FragmentComponent on the host
 * activity's ActivityComponent, lets the subclass inject its presenter and creates a loading
 * dialog. BaseFragment then inflates the layout and calls initView. Loading and error callbacks
 * mirror BaseMvpActivity, and the dialog is dismissed on destroy.
 */
package com.briralor.tyre.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.inject.DaggerFragmentComponent
import com.briralor.tyre.inject.FragmentComponent
import com.briralor.tyre.inject.FragmentModule
import com.briralor.tyre.ui.activity.LoginActivity
import com.briralor.tyre.ui.widget.LoadingDialog
import javax.inject.Inject

abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {
    lateinit var fragmentComponent: FragmentComponent

    @Inject
    lateinit var mPresenter: T
    var loadingDialog: LoadingDialog? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //需要在初始化component后再初始化fragment注解
        initComponent()
        initFragmentInject()
        initLoading()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initLoading() {
        // Uses the host activity as the dialog's context; it is recreated on every onCreateView,
        // so a view rebuilt from the back stack gets a fresh dialog.
        loadingDialog = LoadingDialog(activity)
    }

    private fun initComponent() {
        fragmentComponent = DaggerFragmentComponent.builder()
            .activityComponent((activity as BaseMvpActivity<*>).activityComponent)
            .fragmentModule(FragmentModule(this))
            .build()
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

    /**
     * 使用fragmentComponent完成fragment的dagger2注入
     */
    abstract fun initFragmentInject()

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers a fragment destroyed without ever creating its view, when
        // loadingDialog is still null.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            if (loadingDialog!!.isShowing) loadingDialog!!.dismiss()
        }
    }

    /**
     * Code -2 turns off auto login, opens LoginActivity and finishes the host activity, as
     * BaseMvpActivity does, so the login screen does not send the rejected token straight back.
     */
    override fun onError(code: Int, msg: String) {
        when (code) {
            -2 -> {
                SPUtils.getInstance().put("auto_login", false)
                val intent = Intent(requireContext(), LoginActivity::class.java)
                startActivity(intent)
                // Finishes the host activity, not just this fragment, so the whole screen closes
                // behind the login page.
                requireActivity().finish()
            }
            else -> {
                ToastUtils.showShort(msg)
            }
        }
    }
}
