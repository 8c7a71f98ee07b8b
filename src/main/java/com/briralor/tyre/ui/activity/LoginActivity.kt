/*
 * Login screen that checks a phone number and password, sends them through the injected presenter,
 * and moves on to the main screen when login succeeds. When the screen is built, it fills the
 * fields from stored preferences and wires up the buttons. It may also show a privacy dialog on
 * first use, and it may skip straight to the main screen when auto-login is on and a token is
 * saved. The presenter reports back through onLoginSuccess or onError. Those callbacks store the
 * session in SPUtils preferences, and later launches read it back.
 */
package com.briralor.tyre.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.PageType
import com.briralor.tyre.common.UserType
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.LoginView
import com.briralor.tyre.presenter.activity.LoginPresenter
import com.briralor.tyre.ui.widget.PrivateDialog

import pub.devrel.easypermissions.EasyPermissions

class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView {

    /**
     * Read from preferences in initView. It is only used to decide on auto-login, so initView must
     * run before any code reads it.
     */
    lateinit var token: String
    var etLoginNumber: EditText? = null
    var etLoginPassword: EditText? = null
    var btnLogin: Button? = null
    var cbLoginAgreement: CheckBox? = null
    var tvLoginUserAgreement: TextView? = null
    var tvLoginPrivateAgreement: TextView? = null

    val permissions =
        arrayOf(
            Manifest.permission.LOCATION_HARDWARE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    @SuppressLint("HardwareIds")
    override fun initView() {
        // Registers this activity as the presenter's view so that login results come back through
        // onLoginSuccess or onError.
        mPresenter.mView = this
        token = SPUtils.getInstance().getString("token")
        etLoginNumber = findViewById(R.id.et_login_phone_number)
        etLoginPassword = findViewById(R.id.et_login_pass_word)
        btnLogin = findViewById(R.id.btn_login)
        cbLoginAgreement = findViewById(R.id.cb_login_is_agreement)
        tvLoginUserAgreement = findViewById(R.id.tv_login_agreement)
        tvLoginPrivateAgreement = findViewById(R.id.tv_login_private_agreement)

        // 唯一的设备ID
        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId(true)
        // Saved credentials prefill the form. A field is only filled when its stored value is not
        // empty.
        val username = SPUtils.getInstance().getString("username")
        val password = SPUtils.getInstance().getString("password")

        if (!StringUtils.isEmpty(username)) {
            etLoginNumber!!.setText(username)
        }
        if (!StringUtils.isEmpty(password)) {
            etLoginPassword!!.setText(password)
        }
        btnLogin!!.setOnClickListener {
            // Checks run in order, and the first failure shows a toast and stops: empty number, a
            // number that fails the exact mobile regex, a password shorter than 6 characters (so
            // "abc12" is rejected), then an unticked agreement box.
            if (StringUtils.isEmpty(etLoginNumber!!.text)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_mobile_phone_number)
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(etLoginNumber!!.text)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_mobile_phone_number)
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(etLoginPassword!!.text) || etLoginPassword!!.text.length < 6) {
                ToastUtils.showShort(R.string.please_enter_the_correct_password)
                return@setOnClickListener
            }
            if (!cbLoginAgreement!!.isChecked) {
                ToastUtils.showShort(R.string.please_agreement)
                return@setOnClickListener
            }
            // The auto-login choice is saved before the request is sent, so it is stored even if
            // the login later fails.
            if (findViewById<CheckBox>(R.id.cb_auto_login).isChecked) {
                SPUtils.getInstance().put("auto_login", true)
            } else {
                SPUtils.getInstance().put("auto_login", false)
            }

            // Sends the typed number and password together with the device ID that was read once
            // when the view was built.
            mPresenter.norUserLogin(
                etLoginNumber!!.text.toString(),
                etLoginPassword!!.text.toString(),
                uniqueDeviceId
            )
        }

        findViewById<TextView>(R.id.tv_login_user_agreement).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    WebActivity::class.java
                ).putExtra("PAGE_TYPE", PageType.USER_AGREEMENT.code)
            )
        }

        findViewById<TextView>(R.id.tv_login_private_agreement).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    WebActivity::class.java
                ).putExtra("PAGE_TYPE", PageType.PRIVACY_AGREEMENT.code)
            )
        }

        findViewById<TextView>(R.id.tv_login_register).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        //自动登录
        findViewById<LinearLayout>(R.id.ll_auto_login).setOnClickListener {
            findViewById<CheckBox>(R.id.cb_auto_login).isChecked =
                !findViewById<CheckBox>(R.id.cb_auto_login).isChecked
        }

        //第一次使用弹出政策
        if (!SPUtils.getInstance().getBoolean("is_first")) {
            showPrivateDialog()
        }

        // Auto-login needs both the saved preference and a non-empty stored token. It forwards the
        // stored user type to MainActivity and closes this screen.
        if (SPUtils.getInstance().getBoolean("auto_login") && !StringUtils.isEmpty(token)) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(
                "user_type",
                SPUtils.getInstance().getInt("user_type")
            )
            startActivity(intent)
            finish()
        }
    }


    override fun initActivityComponent() {
        // Injects mPresenter, which initView relies on.
        DaggerUserComponent.builder().activityComponent(activityComponent).build()
            .inject(this)
    }

    /**
     * Saves the token and username but removes any stored password, so later launches prefill only
     * the number. The user type is always stored as USERS, which the auto-login path reads back.
     */
    override fun onLoginSuccess(token: String) {
        SPUtils.getInstance().put("token", token)
        SPUtils.getInstance().put("username", etLoginNumber!!.text.toString())
        SPUtils.getInstance().remove("password")
        SPUtils.getInstance().put("user_type", UserType.USERS.code)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(
            "user_type",
            UserType.USERS.code
        )
        startActivity(intent)
        finish()
    }

    override fun onError(code: Int, msg: String) {
        ToastUtils.showShort(msg)
    }

    //显示政策弹窗
    fun showPrivateDialog() {
        val dialog = PrivateDialog(this)
        dialog.show()
        dialog.setOnAgreeOrNotListeners(object : PrivateDialog.OnAgreeOrNotListener {
            // Agreeing marks first use as done, so the dialog is not shown again, and ticks the
            // agreement box for the user.
            override fun onAgreeListener() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                    SPUtils.getInstance().put("is_first", true)
                    cbLoginAgreement?.isChecked = true
                }
            }

            override fun onNotAgreeListener() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Declining closes the login screen whether or not the dialog was still showing.
                finish()
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes permission results on to EasyPermissions so that its callbacks receive them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
