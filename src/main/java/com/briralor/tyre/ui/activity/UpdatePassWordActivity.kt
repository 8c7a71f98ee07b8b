/*
 * Lets a signed-in user change their password. The form is checked locally, then the presenter
 * sends the stored token with the old and new passwords, and the success callback returns the user
 * to login. initView sets up the toolbar and back button, reads the token from SPUtils and
 * installs the submit handler. The token is read before the handler can run, so every submit has
 * it.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.UpdatePassWordView
import com.briralor.tyre.presenter.activity.UpdatePassWordPresenter

class UpdatePassWordActivity: BaseMvpActivity<UpdatePassWordPresenter>(),UpdatePassWordView {

    lateinit var token:String
    override fun getLayoutId(): Int = R.layout.activity_update_pass_word

    override fun initView() {
        mPresenter.setMView(this)
        findViewById<TextView>(R.id.tv_title_tool_bar).text ="修改密码"
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        // This is read once, when the screen opens; if no token was saved, SPUtils gives an empty
        // string and that value is what gets sent.
        token = SPUtils.getInstance().getString("token")
        findViewById<Button>(R.id.btn_update_password).setOnClickListener {
            // Each field is trimmed, so input made only of spaces counts as empty.
            val oldPassWord = findViewById<EditText>(R.id.et_old_pass_word).text.toString().trim()
            val newPassWord = findViewById<EditText>(R.id.et_new_pass_word).text.toString().trim()
            val comfirmPassWord = findViewById<EditText>(R.id.et_new_pass_word_confirm).text.toString().trim()
            // The checks run in order, and the first one that fails shows its toast and returns,
            // so at most one message appears per tap; for example, a filled old password with an
            // empty new one stops at the second check.
            if (StringUtils.isEmpty(oldPassWord)){
                ToastUtils.showShort(R.string.hint_please_fill_in_the_old_password)
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(newPassWord)){
                ToastUtils.showShort(R.string.hint_please_fill_in_the_new_password)
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(comfirmPassWord)){
                ToastUtils.showShort(R.string.hint_please_confirm_the_new_password)
                return@setOnClickListener
            }
            if (!StringUtils.equals(newPassWord,comfirmPassWord)){
                ToastUtils.showShort(R.string.the_two_passwords_are_inconsistent)
                return@setOnClickListener
            }

            // The confirmation field is sent as the new password; it equals newPassWord here
            // because the mismatch check above has passed.
            mPresenter.updatePassWord(token,oldPassWord,comfirmPassWord)

        }

    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    /**
     * Shows the server message, opens login and finishes every other activity and this one, so
     * Back cannot reach screens from before the change.
     */
    override fun onSuccessUpdatePassWord(data: String) {
        ToastUtils.showShort(data)
        startActivity(Intent(this, LoginActivity::class.java))
        ActivityUtils.finishAllActivitiesExceptNewest()
        finish()
    }
}
