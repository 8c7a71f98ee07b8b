/*
 * Hosts the app's three bottom tabs and swaps one fragment at a time into a single container as
 * the tab changes, picking the first tab's fragment from the user type in the launching intent.
 * After the view is built it asks the presenter for the latest app version and the current user's
 * info, and the presenter answers through onSuccessAppInfo and onSuccessUserInfo. A newer version
 * opens a custom dialog whose button starts a download. The shared listenerAdapter drives that
 * dialog's progress bar through the update* fields, so showUpdate must run before any download
 * callback arrives. The back key is turned into an exit confirmation.
 */
package com.briralor.tyre.ui.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.view.NumberProgressBar
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.UserType
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.MainView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.UserInfo
import com.briralor.tyre.presenter.activity.MainPresenter
import com.briralor.tyre.ui.adapter.MainFragmentAdapter
import com.briralor.tyre.ui.fragment.HomeNewFragment
import com.briralor.tyre.ui.fragment.MeFragment
import com.briralor.tyre.ui.fragment.ShopFragment
import com.briralor.tyre.ui.widget.CustomDialog
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView
import pub.devrel.easypermissions.EasyPermissions

class MainActivity :
    BaseMvpActivity<MainPresenter>(),
    MainView {

    lateinit var navigation: NavigationController
    lateinit var fragments: List<Fragment>
    lateinit var viewpagerAdapter: MainFragmentAdapter
    lateinit var token: String
    /**
     * Replaced in initView by the intent's user_type extra, which falls back to 0 when absent;
     * onNewIntent branches on this value.
     */
    private var loginType: Int = 1
    // 更新下载管理器
    private var manager: DownloadManager? = null
    // 升级进度对话框
    private var updateDialog: Dialog? = null
    /**
     * Set together in showUpdate from the inflated dialog view; the download listener reads the
     * progress bar through them.
     */
    private var updateDialogBtn: Button? = null
    private var updateDialogDesc: TextView? = null
    private var updateDialogTitle: TextView? = null
    private var updateDialogProgressbar: NumberProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 21 and up the status bar is made transparent and the layout is drawn under it; on
        // 19 and 20 only the older translucent-status flag is applied, and below 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Injects this activity through the user component, built on the base activity's component.
     */
    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        // The presenter reports back through this view, so it is attached before either request
        // below is made.
        mPresenter.mView = this
        token = SPUtils.getInstance().getString("token")
        loginType = intent.getIntExtra("user_type", 0)
        val bnvNavigation = findViewById<PageNavigationView>(R.id.bnv_main_navigation)
        val builder = bnvNavigation.custom()
        // 底部item
        builder.addItem(newItem(R.drawable.home_svg_unselect, R.drawable.home_svg_select, "首页"))
                .addItem(newItem(R.drawable.shop_car_svg_unselect, R.drawable.shop_car_svg_select, "购物车"))
                .addItem(newItem(R.drawable.mine_svg_unselect, R.drawable.mine_svg_select, "我的"))
        navigation = builder.build()
        // 装载碎片
        fragments = mutableListOf(if (loginType == UserType.SALESMEN.code) com.briralor.tyre.ui.fragment.MemberFragment() else HomeNewFragment(), ShopFragment(), MeFragment())
        // 切换底部tab时替换碎片
        navigation.addSimpleTabItemSelectedListener { index, _ ->
            supportFragmentManager.beginTransaction().replace(
                R.id.rl_main_container,
                fragments[index]
            ).commit()
        }
        // The first tab is shown at once: a SALESMEN user gets MemberFragment here and anyone else
        // gets HomeNewFragment. Tab switches reuse the same fragment instances from the list
        // rather than creating new ones.
        supportFragmentManager.beginTransaction().replace(R.id.rl_main_container,
            fragments[0]).commit()
        // 获取app更新信息
        mPresenter.getAppVersion(token)
        // 获取当前用户信息
        mPresenter.getUserInfo(token)
    }

    // 底部item
    private fun newItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        // The label is gray when unselected and the primary color when selected, and the two
        // drawables swap the same way.
        val normalItemView = NormalItemView(this)
        normalItemView.initialize(drawable, checkedDrawable, text)
        normalItemView.setTextDefaultColor(Color.GRAY)
        normalItemView.setTextCheckedColor(resources.getColor(R.color.colorPrimary))
        return normalItemView
    }

    override fun onSuccessAppInfo(data: AppInfo) {
        // Compares the server's version number with the installed version code; for example,
        // server 12 against installed 11 opens the update dialog, while an equal or lower number
        // does nothing.
        if (data.version > AppUtils.getAppVersionCode()) {
            showUpdate(data.app_url)
        }
    }

    /**
     * Public so other code holding this activity can move the bottom tab by index, 0 to 2.
     */
    fun selectPage(page: Int) {
        navigation.setSelect(page)
    }

    // 显示更新对话框，点击按钮后开始下载
    fun showUpdate(url: String) {
        // listenerAdapter is a property initialised when the activity is constructed, so it is
        // already set here even though it is declared below.
        manager = DownloadManager.Builder(this).run {
            apkUrl(url)
            apkName("update.apk")
            smallIcon(R.mipmap.ic_launcher)
            onDownloadListener(listenerAdapter)
            build()
        }

        val updateView = layoutInflater.inflate(R.layout.dialog_update, null)
        updateDialog = DialogUIUtils.showCustomAlert(this@MainActivity, updateView,
            Gravity.CENTER, true, true).show()
        // With a transparent window background and no dimming, only the inflated layout's own
        // shape shows.
        updateDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        updateDialog!!.window?.setDimAmount(0f)
        updateDialogTitle = updateView.findViewById(R.id.tv_title)
        updateDialogTitle?.text = "发现新版可以下载啦！"
        updateDialogDesc = updateView.findViewById(R.id.tv_description)
        updateDialogProgressbar = updateView.findViewById(R.id.np_bar)
        updateDialogBtn = updateView.findViewById(R.id.btn_update)
        // Progress starts at 0 each time the dialog is shown, and the download begins only when
        // the button is tapped, through the manager built above.
        updateDialogProgressbar!!.progress = 0
        updateDialogBtn!!.setOnClickListener {
            manager!!.download()
        }
    }

    //下载监听
    val listenerAdapter: OnDownloadListenerAdapter = object : OnDownloadListenerAdapter() {
        /**
         * 下载中  max为文件总大小  progress为已下载完成的大小
         * 下载中回调这里面
         */
        override fun downloading(max: Int, progress: Int) {
            // Converts sizes to a whole percent; for example, max 2000 with progress 500 gives 25.
            // Because toInt truncates, 1999 of 2000 stays at 99, so the dialog closes only when
            // the download is complete.
            val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
            // Max is set to 100 on every callback so the bar always reads in percent.
            updateDialogProgressbar!!.max = 100
            updateDialogProgressbar!!.progress = curr
            if(curr==100){
                updateDialog?.dismiss()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every back press is consumed and replaced by the exit prompt; other keys keep the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    fun showDialog() {
        val builder: CustomDialog.Builder = CustomDialog.Builder(this)
        builder.setMessage("确定要退出?")
        builder.setTitle("提示")
        // The positive slot carries the cancel label and only closes the prompt, while the
        // negative slot carries the confirm label and finishes the activity.
        builder.setPositiveButton(
            "取消"
        ) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        builder.setNegativeButton(
            "确定"
        ) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            finish()
        }
        builder.create().show()
    }

    override fun onSuccessUserInfo(data: UserInfo) {
        // Only the isauth flag from the user info is kept, in shared preferences.
        SPUtils.getInstance().put("isauth", data.isauth)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // loginType still holds the value read in initView. Only a USERS login jumps back to the
        // first tab, while 0, SALESMEN and any other value leave the current tab as it is.
        when (loginType) {
            0 -> return
            UserType.SALESMEN.code -> {
            }
            UserType.USERS.code -> {
                navigation.setSelect(0)
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so EasyPermissions can deliver grant and denial results to its callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
