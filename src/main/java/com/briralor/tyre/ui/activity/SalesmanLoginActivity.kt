/*
 * Salesman login screen: it checks the phone number, password and agreement box, then passes the
 * credentials to the presenter. On success it saves the token, username and salesman user type
 * through SPUtils and opens MainActivity. It also fills in a saved username and password, stores
 * the auto-login flag the user toggles, and, if that flag is already set, shows loading and opens
 * MainActivity after one second with the stored user type. Until the privacy dialog is accepted
 * ("is_first" not set), the dialog appears on every launch, and declining it closes the screen.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.PageType
import com.briralor.tyre.common.UserType
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.SalesManView
import com.briralor.tyre.presenter.activity.SalesManLoginPresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 功能描述：登录页面
 */
class SalesmanLoginActivity: BaseMvpActivity<SalesManLoginPresenter>(), SalesManView {

    //Token
    lateinit var token: String

    //账号
    var etLoginNumber: EditText? = null
    //密码
    var etLoginPassword: EditText? = null
    //登录
    var btnLogin: Button? = null
    //同意条款
    var cbLoginAgreement: CheckBox? = null
    //用户协议
    var tvLoginUserAgreement: TextView? = null
    //隐私政策
    var tvLoginPrivateAgreement: TextView? = null

    override fun getLayoutId() = R.layout.activity_login

    override fun initView() {
        mPresenter.setMView(this)
        token = SPUtils.getInstance().getString("token")

        // Views are found once and kept in nullable fields; the later !! uses depend on these ids
        // being in activity_login.
        etLoginNumber = findViewById(R.id.et_login_phone_number)
        etLoginPassword = findViewById(R.id.et_login_pass_word)
        btnLogin = findViewById(R.id.btn_login)
        cbLoginAgreement = findViewById(R.id.cb_login_is_agreement)
        tvLoginUserAgreement = findViewById(R.id.tv_login_agreement)
        tvLoginPrivateAgreement = findViewById(R.id.tv_login_private_agreement)

        //读取用户名密码
        val userName = SPUtils.getInstance().getString("username")
        // onSuccessSalesMan removes "password", so after a successful login only the username is
        // filled in.
        val password = SPUtils.getInstance().getString("password")

        //给输入框设置用户名密码
        if (!StringUtils.isEmpty(userName))
            etLoginNumber!!.setText(userName)

        if (!StringUtils.isEmpty(password))
            etLoginPassword!!.setText(password)

        //登录
        btnLogin!!.setOnClickListener {

            // An empty field and a number that fails the exact mobile check both show the same
            // message.
            if (StringUtils.isEmpty(etLoginNumber!!.text)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_mobile_phone_number)
                return@setOnClickListener
            } else if (!RegexUtils.isMobileExact(etLoginNumber!!.text)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_mobile_phone_number)
                return@setOnClickListener
            }

            // Unlike the register screen, the length here counts untrimmed characters.
            if (StringUtils.isEmpty(etLoginPassword!!.text) || etLoginPassword!!.text.length < 6) {
                ToastUtils.showShort(R.string.please_enter_the_correct_password)
                return@setOnClickListener
            }

            if (!cbLoginAgreement!!.isChecked) {
                ToastUtils.showShort(R.string.please_agreement)
                return@setOnClickListener
            }
            // The auto-login choice is saved before the request is sent, so it is kept whatever
            // the login result.
            if (findViewById<CheckBox>(R.id.cb_auto_login).isChecked) {
                SPUtils.getInstance().put("auto_login", true)
            } else {
                SPUtils.getInstance().put("auto_login", false)
            }
            val username = etLoginNumber!!.text.toString()
            // The result comes back through onSuccessSalesMan.
            mPresenter.salesManLogin(username, etLoginPassword!!.text.toString())
        }

        //用户协议
        findViewById<TextView>(R.id.tv_login_user_agreement).setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // The two agreement links differ only in the PAGE_TYPE code they pass to WebActivity.
            intent.putExtra("PAGE_TYPE", PageType.USER_AGREEMENT.code)
            startActivity(intent)
        }

        //隐私协议
        findViewById<TextView>(R.id.tv_login_private_agreement).setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("PAGE_TYPE", PageType.PRIVACY_AGREEMENT.code)
            startActivity(intent)
        }

        //自动登录
        findViewById<LinearLayout>(R.id.ll_auto_login).setOnClickListener {
            // Tapping anywhere on the row toggles the checkbox.
            findViewById<CheckBox>(R.id.cb_auto_login)
                .isChecked = !findViewById<CheckBox>(R.id.cb_auto_login).isChecked
        }

        //如果是自动登录
        if (SPUtils.getInstance().getBoolean("auto_login")) {

            showLoading()

            findViewById<CheckBox>(R.id.cb_auto_login).isChecked = true
            // interval(0, 1s).take(2) emits 0 at once and 1 after one second, then completes. Only
            // tick 1 acts, so the screen opens MainActivity about one second later, on the main
            // thread.
            Observable.interval(0L, 1L, TimeUnit.SECONDS).take(2).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe { time ->
                if (time != null) {
                    if (time == 1L) {
                        hideLoading()
                        val intent = Intent(this, MainActivity::class.java)
                        // user_type is the value onSuccessSalesMan stored on an earlier login.
                        intent.putExtra("user_type", SPUtils.getInstance().getInt("user_type"))
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }

        // This check runs even while auto-login is counting down.
        if (!SPUtils.getInstance().getBoolean("is_first")) {
            showPrivateDialog()
        }
    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }


    /**
     * Saving user_type lets a later auto-login pass the same type to MainActivity.
     */
    override fun onSuccessSalesMan(token: String) {
        SPUtils.getInstance().put("token",token)
        // The username saved is whatever the field holds when the result arrives.
        SPUtils.getInstance().put("username", etLoginNumber!!.text.toString())
        // The password is dropped from preferences after a successful login.
        SPUtils.getInstance().remove("password")
        val intent = Intent(this, MainActivity::class.java)
        SPUtils.getInstance().put("user_type", UserType.SALESMEN.code)
        intent.putExtra("user_type", UserType.SALESMEN.code)
        startActivity(intent)
        finish()
    }



    /**
     * 隐私弹窗
     */
    fun showPrivateDialog() {

        // The dialog layout is inflated without a parent and handed to DialogUIUtils as a custom
        // view.
        val privacyLayout = layoutInflater.inflate(R.layout.dialog_privacy, null)
        val btnAgree = privacyLayout.findViewById<AppCompatButton>(R.id.btn_dialog_privacy_agree)
        val btnNotAgree =
            privacyLayout.findViewById<AppCompatButton>(R.id.btn_dialog_privacy_not_agree)
        val tvContent =
            privacyLayout.findViewById<AppCompatTextView>(R.id.tv_dialog_privacy_content)
        val sureDialog =
            DialogUIUtils.showCustomAlert(this, privacyLayout, Gravity.CENTER, false, false)
                .show()

        //设置弹窗大小
        val attributes = sureDialog.window?.attributes
        // The dialog width is 80% of the screen width; for example, 1080 px gives 864.
        attributes?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        sureDialog.window?.attributes = attributes

        // setClickSpan and setForegroundColor style only the segment appended just before them, so
        // only the two agreement titles are blue and clickable.
        tvContent.text = SpanUtils.with(tvContent)
            .append("本应用尊重并保护所有用户的个人隐私权。为了给你提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读")
            .append("用户协议").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@SalesmanLoginActivity, WebActivity::class.java)
                    intent.putExtra("PAGE_TYPE", PageType.USER_AGREEMENT.code)
                    startActivity(intent)
                }
            })
            .setForegroundColor(Color.BLUE)
            .append("和")
            .append("隐私协议").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@SalesmanLoginActivity, WebActivity::class.java)
                    intent.putExtra("PAGE_TYPE", PageType.PRIVACY_AGREEMENT.code)
                    startActivity(intent)
                }
            })
            .setForegroundColor(Color.BLUE)
            .create()

        btnAgree.setOnClickListener {
            // "is_first" is set only here, so closing the dialog any other way leaves it to show
            // again next launch.
            if (sureDialog.isShowing) {
                sureDialog.dismiss()
                SPUtils.getInstance().put("is_first", true)
            }
        }

        btnNotAgree.setOnClickListener {
            if (sureDialog.isShowing) sureDialog.dismiss()
            // Declining closes the login screen, whether or not the dialog was still showing.
            this.finish()
        }

    }
}
