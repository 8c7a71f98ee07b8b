/*
 * Shows the about screen: the app version name, links that open WebActivity for the user or
 * privacy agreement, and a button that asks the presenter to check for a newer version using the
 * stored token. When the presenter reports success, onSuccessCheckVersion compares the server
 * version with the local version code and, if it is newer, showUpdate builds a DownloadManager and
 * a custom update dialog. The download starts only when the dialog's button is tapped.
 * listenerAdapter then reads the dialog views stored by showUpdate to show progress, and closes
 * the dialog at 100%.
 */
package com.briralor.tyre.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.view.NumberProgressBar
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.AboutUsView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.presenter.activity.AboutUsPresenter

/**
 * 关于我们
 */
class AboutUsActivity : BaseMvpActivity<AboutUsPresenter>(), AboutUsView {

    private var manager: DownloadManager? = null

    lateinit var token: String

    private var updateDialog: Dialog? = null
    private var updateDialogTitle: TextView? = null
    private var updateDialogDesc: TextView? = null
    private var updateDialogProgressbar: NumberProgressBar? = null
    private var updateDialogBtn: Button? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    /**
     * Shared download callback. It uses the progress bar and dialog fields that showUpdate sets,
     * so it must only run after showUpdate.
     */
    val listenerAdapter = object : OnDownloadListenerAdapter() {
        /**
         * @param max max
         * @param progress 0-max
         */
        override fun downloading(max: Int, progress: Int) {

            // Converts raw progress to a truncated percentage, e.g. progress 512 of max 2048 gives
            // 25.0, so 25, and 1023 of 1024 gives 99.9, so 99.
            val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
            // The bar is set to a 0–100 scale on every callback because curr is a percentage, not
            // the raw progress value.
            updateDialogProgressbar!!.max = 100
            updateDialogProgressbar!!.progress = curr
            // Because of truncation, only a fully finished download reaches exactly 100 and closes
            // the dialog.
            if (curr == 100) {
                if (updateDialog!=null){
                    updateDialog!!.dismiss()
                }
            }

        }
    }

    override fun initView() {
        mPresenter.setMView(this)
        findViewById<View>(R.id.about_title).setBackgroundResource(R.color.colorPrimary)

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "关于我们"

        findViewById<TextView>(R.id.tv_about_version).text = "版本:" + AppUtils.getAppVersionName()

        // The token is read once here, and each version check reuses this value.
        token = SPUtils.getInstance().getString("token")

        // 用户协议
        findViewById<RelativeLayout>(R.id.rl_user_argument_group).setOnClickListener {
            // Both agreement rows open the same activity and differ only in the PageType code
            // passed under the PAGE_TYPE key.
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("PAGE_TYPE", PageType.USER_AGREEMENT.code)
            })
        }
        // 隐私协议
        findViewById<RelativeLayout>(R.id.rl_privacy_agreement1_group).setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("PAGE_TYPE", PageType.PRIVACY_AGREEMENT.code)
            })
        }

        findViewById<Button>(R.id.btn_check_version).setOnClickListener {
            mPresenter.checkVersion(token)
        }
    }

    /**
     * Each call builds a new DownloadManager and a new dialog and replaces the stored fields. It
     * does not start the download itself.
     */
    fun showUpdate(url:String) {
        val builder = DownloadManager.Builder(this).apply {
            apkUrl(url)
            apkName("update.apk")
            smallIcon(R.mipmap.ic_launcher)
            onDownloadListener(listenerAdapter)
        }


        manager = builder.build()

        val view = layoutInflater.inflate(R.layout.dialog_update, null)
        // The window background is made transparent and the dimming is set to 0, so only the
        // inflated dialog_update layout is visible over the screen.
        updateDialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER,true,true).show().apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
        }

        updateDialogTitle = view.findViewById(R.id.tv_title)
        updateDialogTitle?.text = "发现新版可以下载啦！"
        updateDialogDesc = view.findViewById(R.id.tv_description)
        updateDialogProgressbar = view.findViewById(R.id.np_bar)
        updateDialogBtn = view.findViewById(R.id.btn_update)

        // A newly shown dialog starts its bar at 0 before any download callback arrives.
        updateDialogProgressbar!!.progress = 0
        updateDialogBtn!!.setOnClickListener {
            //开始下载
            manager!!.download()
        }
    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun onSuccessCheckVersion(data: AppInfo) {

        // 新版本Code
        val newAppVersionCode = data.version
        // 本地APP的VersionCode
        val appVersionCode = AppUtils.getAppVersionCode()

        // An update is offered only when the server version is strictly greater. For example,
        // server 12 against local 11 shows the dialog, while 11 against 11 does nothing.
        if (newAppVersionCode > appVersionCode){
            showUpdate(data.app_url)
        }
    }
}
