/*
 * Settings screen that wires its rows to logout, address, password and account-cancellation
 * actions, and hands cancellation to its presenter. initView registers itself as the presenter's
 * view, reads the stored token once and attaches the click listeners. Confirming the cancel dialog
 * sends that token to the presenter, and its success callback clears stored preferences and
 * returns to login. Both logout and cancellation wipe every SPUtils entry, not only the token.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.SettingView
import com.briralor.tyre.presenter.activity.SettingPresenter
import com.briralor.tyre.ui.widget.CustomDialog

class SettingActivity : BaseMvpActivity<SettingPresenter>(), SettingView {

    lateinit var token: String

    override fun initView() {
        // Registers this activity as the presenter's view so that callbacks such as
        // onSuccessCancelAccount have a target.
        mPresenter.mView = this
        findViewById<TextView>(R.id.tv_title_tool_bar).text = this.resources.getString(R.string.setting)
        findViewById<View>(R.id.setting_bar).setBackgroundResource(R.color.colorPrimary)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        // Read once here, and the cancel dialog sends this captured value, so a token stored later
        // is not picked up; when nothing is stored, SPUtils returns an empty string.
        token = SPUtils.getInstance().getString("token")
        findViewById<Button>(R.id.btn_setting_logout).setOnClickListener {
            // Clears all stored preferences, not only the token, so the login screen starts from
            // an empty session.
            SPUtils.getInstance().clear()
            startActivity(Intent(this, LoginActivity::class.java))
            ActivityUtils.finishAllActivitiesExceptNewest()
            finish()
        }
        findViewById<RelativeLayout>(R.id.rl_setting_receiver_address_group).setOnClickListener {
            startActivity(Intent(this, AddressActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.rl_setting_reset_password_group).setOnClickListener {
            startActivity(Intent(this, UpdatePassWordActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.rl_setting_cancel_account_group).setOnClickListener {
            showCancelAccountDialog()
        }
    }

    override fun getLayoutId() = R.layout.activity_setting

    override fun initActivityComponent() {
        DaggerUserComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    /**
     * 提示用户是否确认注销账号
     */
    fun showCancelAccountDialog() {
        // 创建一个CustomDialog.Builder对象，传入当前Activity
        val builder = CustomDialog.Builder(this)
        // 设置Dialog的消息
        builder.setMessage("确定要注销账号?")
        // 设置Dialog的标题
        builder.setTitle("提示")
        // 设置"取消"按钮的文本和点击事件
        builder.setPositiveButton("取消") { dialog, _ ->
            // 关闭对话框
            dialog.dismiss()
        }
        // 设置"确定"按钮的文本和点击事件
        builder.setNegativeButton("确定") { dialog, _ ->
            // 关闭对话框
            dialog.dismiss()
            // The confirm text sits on the negative button, so this is the only path that requests
            // cancellation; the positive button just closes the dialog.
            mPresenter.cancelAccount(token)
        }
        // 创建并显示对话框
        builder.create().show()
    }

    /**
     * 服务器同意注销请求时回调
     */
    override fun onSuccessCancelAccount(msg: String) {
        ToastUtils.showShort(msg)
        // Preferences are cleared only after the server agrees, so a failed request leaves the
        // session intact.
        SPUtils.getInstance().clear()
        // Unlike logout, all activities are finished first and LoginActivity is started afterwards
        // from this finishing activity.
        ActivityUtils.finishAllActivities()
        startActivity(Intent(this, LoginActivity::class.java))
    }

}
