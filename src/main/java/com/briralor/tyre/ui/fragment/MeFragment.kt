/*
 * Runs the "me" tab: initView sets up the toolbar and menu rows, reads the stored token and asks
 * the presenter for user info. Rows either open activities directly or call presenter methods,
 * whose results come back through the MeFragmentView callbacks below. getUserInfoSuccess fills the
 * profile and keeps the balance for the balance row. onSuccessAppInfo compares versions and may
 * open an update dialog whose button starts a download, with progress fed to the dialog by
 * listenerAdapter. The statement row fetches a URL that onSuccessStatementOfAccount opens in
 * WebActivity.
 */
package com.briralor.tyre.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.view.NumberProgressBar
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerMeComponent
import com.briralor.tyre.iview.fragment.MeFragmentView
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.StatementOfAccount
import com.briralor.tyre.net.data.UserInfo
import com.briralor.tyre.presenter.fragment.MeFragmentPresenter
import com.briralor.tyre.ui.activity.AboutUsActivity
import com.briralor.tyre.ui.activity.BalanceActivity
import com.briralor.tyre.ui.activity.CouponActivity
import com.briralor.tyre.ui.activity.OrderManagerActivity
import com.briralor.tyre.ui.activity.PresaleOrderManagerActivity
import com.briralor.tyre.ui.activity.SecondOrderManagerActivity
import com.briralor.tyre.ui.activity.SettingActivity
import com.briralor.tyre.ui.activity.WebActivity
import de.hdodenhof.circleimageview.CircleImageView

class MeFragment : BaseMvpFragment<MeFragmentPresenter>(), MeFragmentView {

    /**
     * Set by showUpdate; listenerAdapter reads updateDialogProgressbar with !!, so progress must
     * not arrive before showUpdate has run.
     */
    private var updateDialog: Dialog? = null
    private var updateDialogTitle: TextView? = null
    private var updateDialogDesc: TextView? = null
    private var updateDialogProgressbar: NumberProgressBar? = null
    private var updateDialogBtn: Button? = null
    /**
     * Built in showUpdate and replaced on each call; the dialog button calls download() on
     * whichever manager was built last.
     */
    private var manager: DownloadManager? = null

    /**
     * Value sent to BalanceActivity; stays empty until getUserInfoSuccess gets a non-empty yuee,
     * and a later empty yuee leaves the old value in place.
     */
    var balance = ""

    override fun initView(view: View) {

        // The presenter needs this view before getUserInfo below, since its results are delivered
        // to these callbacks.
        mPresenter.setMView(this)

        view.findViewById<LinearLayout>(R.id.ll_back).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.me_tool_bar)
            .setBackgroundResource(R.color.color_transparent)
        view.findViewById<TextView>(R.id.tv_title_tool_bar).text =(resources.getString(R.string.me))

        view.findViewById<ImageView>(R.id.img_sub_tool_bar).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.img_sub_tool_bar)
            .setImageDrawable(
                ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_setting)
            )
        view.findViewById<ImageView>(R.id.img_sub_tool_bar).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    SettingActivity::class.java
                )
            )
        }
        // Read once and captured by the update and statement handlers, so those requests keep
        // using this value until initView runs again.
        val token = SPUtils.getInstance().getString("token")
        mPresenter.getUserInfo(token)



        view.findViewById<RelativeLayout>(R.id.rl_me_order_group).setOnClickListener {
            startActivity(Intent(context, OrderManagerActivity::class.java))
        }

        view.findViewById<RelativeLayout>(R.id.rl_me_about_group).setOnClickListener {
            startActivity(Intent(context, AboutUsActivity::class.java))
        }

        // Only requests version data; onSuccessAppInfo decides whether any dialog appears.
        view.findViewById<RelativeLayout>(R.id.rl_update_group).setOnClickListener {
            LogUtils.d("点击检查更新")
            mPresenter.getAppVersion(token)
        }

        view.findViewById<RelativeLayout>(R.id.rl_user_argument_group).setOnClickListener {

            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("PAGE_TYPE", PageType.USER_AGREEMENT.code)
            startActivity(intent)
        }
        view.findViewById<RelativeLayout>(R.id.rl_user_privacy_argument_group).setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("PAGE_TYPE", PageType.PRIVACY_AGREEMENT.code)
            startActivity(intent)
        }

        view.findViewById<RelativeLayout>(R.id.tv_mine_coupon_group).setOnClickListener {
            startActivity(Intent(context, CouponActivity::class.java))
        }
        // balance is read at click time, so the latest user info is used; before the first
        // response an empty string is sent.
        view.findViewById<RelativeLayout>(R.id.rl_mine_balance_group).setOnClickListener {
            val intent = Intent(requireContext(), BalanceActivity::class.java)
            intent.putExtra("balance", balance)
            startActivity(intent)
        }

        view.findViewById<RelativeLayout>(R.id.rl_mine_payment_for_goods_group).setOnClickListener {
        }
        view.findViewById<RelativeLayout>(R.id.rl_mine_collection_group).setOnClickListener {
        }

        // Nothing opens here; the page opens only when onSuccessStatementOfAccount receives the
        // URL.
        view.findViewById<RelativeLayout>(R.id.rl_statement_of_account_group).setOnClickListener {
            mPresenter.getStatementOfAccount(token)

        }

        view.findViewById<RelativeLayout>(R.id.rl_second_order_manager_group).setOnClickListener {
            startActivity(Intent(requireContext(), SecondOrderManagerActivity::class.java))
        }
        view.findViewById<RelativeLayout>(R.id.rl_presale_order_manager_group).setOnClickListener {
            startActivity(Intent(requireContext(), PresaleOrderManagerActivity::class.java))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    /**
     * Builds the Dagger component from the shared fragment component and injects this fragment's
     * fields.
     */
    override fun initFragmentInject() {
        DaggerMeComponent.builder()
            .fragmentComponent(fragmentComponent)
            .build()
            .inject(this)
    }

    override fun onError(code: Int, msg: String) {

    }


    /**
     * Every update uses view?, so a response arriving after the view is gone changes nothing.
     */
    override fun getUserInfoSuccess(userInfo: UserInfo) {
        view?.findViewById<TextView>(R.id.tv_me_user_name)?.text = userInfo.userreal
        view?.findViewById<TextView>(R.id.tv_me_user_phone)?.text = userInfo.username
        view?.findViewById<TextView>(R.id.tv_me_credit)?.text = userInfo.authmoney
        view?.findViewById<TextView>(R.id.tv_me_use_credit)?.text = userInfo.authused

        view?.findViewById<CircleImageView>(R.id.cimg_me_ava)?.let {
            // StringUtils.isEmpty is also true for null, so a missing avatar shows the launcher
            // icon instead of an empty image.
            if (StringUtils.isEmpty(userInfo.avatar)) {
                Glide.with(this)
                    .load(R.mipmap.ic_launcher)
                    .into(it)
            } else {
                Glide.with(this)
                    .load(userInfo.avatar)
                    .into(it)
            }
        }
        view?.findViewById<AppCompatTextView>(R.id.tv_coupon_num)?.text =
            userInfo.coupon_num.toString()


        // An empty yuee keeps whatever text the label already had instead of blanking it.
        view?.findViewById<AppCompatTextView>(R.id.tv_balance)?.let { textView ->
            if (!StringUtils.isEmpty(userInfo.yuee)) {
                textView.text = userInfo.yuee
            }
        }
        if (!StringUtils.isEmpty(userInfo.yuee)) {
            balance = userInfo.yuee
        }

        view?.findViewById<AppCompatTextView>(R.id.tv_payment_for_goods)?.text =
            userInfo.huokuan
        view?.findViewById<AppCompatTextView>(R.id.tv_collection)?.text =
            userInfo.jifen

    }

    override fun onSuccessAppInfo(data: AppInfo) {
        // The dialog opens only for a strictly newer version: server 12 against installed 11 shows
        // it, while 11 against 11 does nothing.
        if (data.version > AppUtils.getAppVersionCode()) {
            showUpdate(data.app_url)
        }
    }
    fun showUpdate(url: String) {
        // Sets the download URL, a fixed file name and listenerAdapter, so progress for this
        // download reaches the dialog fields.
        val builder = DownloadManager.Builder(requireActivity()).run {
            apkUrl(url)
            apkName("update.apk")
            smallIcon(R.mipmap.ic_launcher)
            onDownloadListener(listenerAdapter)
        }
        manager = builder.build()

        // Inflated without a parent; this same view is handed to the dialog, so the lookups below
        // point into the shown dialog.
        val updateDialogView =
            layoutInflater.inflate(R.layout.dialog_update, null)
        updateDialog = DialogUIUtils.showCustomAlert(
            requireActivity(),
            updateDialogView,
            Gravity.CENTER,
            true,
            true
        ).show()
        // The dialog window gets a transparent background and no dimming, so only the inflated
        // layout is visible.
        updateDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        updateDialog!!.window?.setDimAmount(0f)

        updateDialogTitle = updateDialogView.findViewById(R.id.tv_title)
        updateDialogTitle?.text = ("发现新版可以下载啦！")
        updateDialogDesc = updateDialogView.findViewById(R.id.tv_description)
        updateDialogProgressbar = updateDialogView.findViewById(R.id.np_bar)
        updateDialogBtn = updateDialogView.findViewById(R.id.btn_update)
        // Starts the bar at zero so a dialog shown again does not carry old progress.
        updateDialogProgressbar!!.progress = 0


        // The download starts only when the user taps the button; the dialog stays open until
        // progress reaches 100.
        updateDialogBtn!!.setOnClickListener {
            manager!!.download()
        }
    }

    /**
     * Shared by every manager built in showUpdate, and it writes to whichever dialog fields were
     * set most recently.
     */
    val listenerAdapter: OnDownloadListenerAdapter = object : OnDownloadListenerAdapter() {
        /**
         * 下载中
         */
        override fun downloading(max: Int, progress: Int) {
            // Scales to a percentage and truncates: 512 of 2048 gives 25, and 2047 of 2048 gives
            // 99.95, which becomes 99.
            val curr = (progress / max.toDouble() * 100.0).toInt()
            // The bar's max is fixed at 100 so that curr, already a percentage, can be used
            // directly as progress.
            updateDialogProgressbar!!.max = 100
            updateDialogProgressbar!!.progress = curr
            // Closes the dialog only at exactly 100, which the truncation above reaches only when
            // progress equals max.
            if (curr == 100) {
                updateDialog?.dismiss()
            }
        }
    }

    override fun onSuccessStatementOfAccount(data: StatementOfAccount) {
        // Passes the server URL together with the statement page type, so WebActivity gets both
        // the address and the kind of page.
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("PAGE_URL",data.url)
        intent.putExtra("PAGE_TYPE", PageType.STATEMENTOFACCOUNT.code)
        startActivity(intent)
    }
}
