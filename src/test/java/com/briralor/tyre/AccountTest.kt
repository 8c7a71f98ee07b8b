/*
 * Runs the account screens under Robolectric against the test server from AppTest, checking what
 * the UI shows and what server.state() holds afterwards. The click helpers drain the main looper
 * after each click, so posted work such as toasts, dialogs and started activities is in place for
 * the next line. Answers from the server are awaited with waitUntil conditions instead. logIn,
 * logsIn and isRefused drive the shop log-in form, dialogWith and pick drive the single-choice
 * dialogs, and mainAs opens the main screen as a given user type.
 */
package com.briralor.tyre

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.azhon.appupdate.view.NumberProgressBar
import com.blankj.utilcode.util.SPUtils
import com.briralor.tyre.common.PageType
import com.briralor.tyre.common.UserType
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.server.ShopState
import com.briralor.tyre.ui.activity.AboutUsActivity
import com.briralor.tyre.ui.activity.AddressActivity
import com.briralor.tyre.ui.activity.BalanceActivity
import com.briralor.tyre.ui.activity.CouponActivity
import com.briralor.tyre.ui.activity.LoginActivity
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.OrderManagerActivity
import com.briralor.tyre.ui.activity.PresaleOrderManagerActivity
import com.briralor.tyre.ui.activity.RegisterActivity
import com.briralor.tyre.ui.activity.SalesmanLoginActivity
import com.briralor.tyre.ui.activity.SecondOrderManagerActivity
import com.briralor.tyre.ui.activity.SettingActivity
import com.briralor.tyre.ui.activity.UpdatePassWordActivity
import com.briralor.tyre.ui.activity.WebActivity
import com.briralor.tyre.ui.fragment.MemberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.util.Locale

/** Accounts: register, salesman log-in and members, Me tab, settings, password, about, web pages, update. */
class AccountTest : AppTest() {

    /**
     * Each pair is a view id and the text to type into that EditText, applied in argument order.
     */
    private fun fill(a: Activity, vararg idText: Pair<Int, String>) =
        idText.forEach { (id, s) -> a.findViewById<EditText>(id).setText(s) }

    /**
     * performClick alone leaves posted work queued; idling the main looper runs it before the
     * caller's next assertion.
     */
    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The same for a fragment's or a dialog's view tree.
     */
    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in on the shop log-in form; returns the log-in screen. */
    private fun logIn(phone: String, password: String): LoginActivity {
        // Set before each log-in launch here; the agreement test launches LoginActivity without it
        // and meets the consent dialog.
        SPUtils.getInstance().put("is_first", true)
        val login = launch<LoginActivity>()
        fill(login, R.id.et_login_phone_number to phone, R.id.et_login_pass_word to password)
        login.findViewById<CheckBox>(R.id.cb_login_is_agreement).isChecked = true
        click(login, R.id.btn_login)
        return login
    }

    private fun logsIn(phone: String, password: String) {
        val login = logIn(phone, password)
        // The wait ends on any started screen; the also-block then asserts it is MainActivity, so
        // a wrong screen fails at once rather than timing out.
        waitUntil("main screen") { shadowOf(login).nextStartedActivity?.also {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
        } != null }
    }

    private fun isRefused(phone: String, password: String) {
        val login = logIn(phone, password)
        waitUntil("refusal") { toast() == "手机号或密码错误" }
        // After the refusal toast, no screen may have been started.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** The latest dialog once it shows [id]. */
    private fun dialogWith(id: Int): Dialog {
        var d: Dialog? = null
        waitUntil("dialog with ${id}") {
            // The latest dialog can still be an earlier one, so it counts only while it is showing
            // and contains the view.
            d = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }
            d != null
        }
        return d!!
    }

    /** Taps the row labelled [label] of a SingleDialog list, then its confirm button. */
    private fun pick(dialog: Dialog, label: String) {
        val views = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches contained text without regard to case, so the first match
        // wins when one label sits inside another.
        dialog.window!!.decorView.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT)
        var row = views.firstOrNull() ?: throw AssertionError("no \"$label\" in the list")
        // Climbs from the matched text to the list's direct child, the row that carries the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        click(dialog.window!!.decorView, R.id.rl_single_choose_confirm_group)
    }

    private fun mainAs(token: String, type: UserType): MainActivity {
        // The code is both stored with the token and passed as the user_type extra, as the
        // salesman log-in hands it to MainActivity.
        loggedIn(token, type.code)
        return launch(Intent().putExtra("user_type", type.code))
    }

    private fun web(intent: Intent): WebActivity {
        // Fails before launching if the intent targets any other screen.
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        return launch(intent)
    }

    @Test
    fun registerPicksProvinceThenCompanyAndTheNewAccountLogsIn() {
        SPUtils.getInstance().put("is_first", true)
        val login = launch<LoginActivity>()
        click(login, R.id.tv_login_register)
        // Launched from what started<RegisterActivity>(login) returns, so the test follows the
        // login screen's own navigation.
        val reg = launch<RegisterActivity>(started<RegisterActivity>(login))
        click(reg, R.id.rl_choose_province_group)
        // The company list depends on the chosen province, so the province is picked first; both
        // pickers use the same list dialog.
        pick(dialogWith(R.id.dialog_single_choose_list), "北京")
        assertEquals("北京", text(reg.window.decorView, R.id.et_register_province))
        click(reg, R.id.rl_choose_company)
        val shops = dialogWith(R.id.dialog_single_choose_list)
        assertEquals("请选择注册的公司", text(shops.window!!.decorView, R.id.tv_dialog_single_choose_title))
        pick(shops, "北京海淀服务中心")
        assertEquals("北京海淀服务中心", text(reg.window.decorView, R.id.et_register_company))
        fill(reg, R.id.et_register_phone_number to "13700000009", R.id.et_register_pass_word to "abc123",
            R.id.et_register_company_name to "新店", R.id.et_register_name to "钱七", R.id.et_register_address to "海淀路9号")
        click(reg, R.id.btn_register)
        waitUntil("register done") { reg.isFinishing }
        started<LoginActivity>(reg)
        val u = server.state().userByMobile("13700000009")
        // The server records the picked company as shop id 2.
        assertEquals(2, u.shopid)
        assertEquals("新店 钱七 海淀路9号", "${u.company} ${u.name} ${u.address}")
        // Finally proves that the stored phone and password work on the shop log-in form.
        logsIn("13700000009", "abc123")
    }

    @Test
    fun registerRefusesEmptyFieldsAndATakenPhone() {
        val reg = launch<RegisterActivity>()
        val users = server.state().users.size
        // With everything empty the phone is checked first; a 5-character password is then refused
        // for its length, before anything is sent.
        click(reg, R.id.btn_register)
        assertEquals("请输入正确的手机号", toast())
        fill(reg, R.id.et_register_phone_number to "13700000009", R.id.et_register_pass_word to "12345")
        click(reg, R.id.btn_register)
        assertEquals("请输入不小于6位的密码", toast())
        click(reg, R.id.rl_choose_company)
        assertEquals("请先选择省份", toast())
        // no company picked: the server refuses
        fill(reg, R.id.et_register_pass_word to "123456")
        // This refusal comes from the server, so it is awaited rather than read straight after the
        // click.
        click(reg, R.id.btn_register)
        waitUntil("no shop refusal") { toast() == "请选择商家" }
        // a phone already registered
        click(reg, R.id.rl_choose_province_group)
        pick(dialogWith(R.id.dialog_single_choose_list), "广东")
        click(reg, R.id.rl_choose_company)
        pick(dialogWith(R.id.dialog_single_choose_list), "广州天河服务中心")
        fill(reg, R.id.et_register_phone_number to "13800000002")
        click(reg, R.id.btn_register)
        // 13800000002 belongs to a seeded user; the refused attempt must neither add a user nor
        // replace that user's password.
        waitUntil("taken phone refusal") { toast() == "该手机号已注册" }
        assertFalse(reg.isFinishing)
        assertEquals(users, server.state().users.size)
        assertEquals("123456", server.state().userByMobile("13800000002").password)
    }

    @Test
    fun salesmanLogsInAndGetsTheMemberTab() {
        SPUtils.getInstance().put("is_first", true)
        val login = launch<SalesmanLoginActivity>()
        login.findViewById<CheckBox>(R.id.cb_login_is_agreement).isChecked = true
        // a shop user cannot log in here
        fill(login, R.id.et_login_phone_number to "13800000001", R.id.et_login_pass_word to "123456")
        click(login, R.id.btn_login)
        waitUntil("refusal") { toast() == "手机号或密码错误" }
        // Only the phone changes; the password field keeps 123456.
        fill(login, R.id.et_login_phone_number to "13900000001")
        click(login, R.id.ll_auto_login)
        click(login, R.id.btn_login)
        var intent: Intent? = null
        waitUntil("main screen") { shadowOf(login).nextStartedActivity?.also { intent = it } != null }
        assertEquals(UserType.SALESMEN.code, intent!!.getIntExtra("user_type", 0))
        // The stored token must be the server's token for that salesman, and no password may be
        // kept in storage.
        assertEquals(server.state().userByMobile("13900000001").token, SPUtils.getInstance().getString("token"))
        assertEquals(UserType.SALESMEN.code, SPUtils.getInstance().getInt("user_type"))
        assertFalse(SPUtils.getInstance().contains("password"))
        // auto log-in ticked: the next start goes straight to the member tab
        val again = launch<SalesmanLoginActivity>()
        waitUntil("auto log-in") { again.isFinishing }
        assertEquals(UserType.SALESMEN.code, started<MainActivity>(again).getIntExtra("user_type", 0))

        // Reuses the intent the log-in started, so MainActivity gets the salesman's user_type
        // extra.
        val main = launch<MainActivity>(intent)
        val tab = main.supportFragmentManager.findFragmentById(R.id.rl_main_container)
        assertTrue(tab is MemberFragment)
        // As the main tab, the member list hides its back button; the three members are the
        // salesman's seeded ones.
        assertEquals(View.GONE, tab!!.requireView().findViewById<View>(R.id.ll_back).visibility)
        waitUntil("members") { (tab as MemberFragment).adapter.data.size == 3 }
    }

    @Test
    fun memberListPagesRefreshesAndSearchesOnTheServer() {
        val st = server.state()
        val sales = st.userByMobile("13900000001")
        // Adds users straight into server state: "137%08d".format(501) gives mobile 13700000501,
        // and each id also joins the salesman's member list.
        fun member(n: Int, who: String) {
            st.users.add(ShopState.User().apply { id = n; mobile = "137%08d".format(n); name = who; password = "123456" })
            sales.members.add(n)
        }
        for (i in 1..12) member(500 + i, "会员$i")
        val main = mainAs(SALESMAN_TOKEN, UserType.SALESMEN)
        val tab = main.supportFragmentManager.findFragmentById(R.id.rl_main_container) as MemberFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rlv_member_list)
        // The 3 seeded members plus 12 added make 15; the first page holds 10, so scrolling to the
        // end loads the remaining 5.
        waitUntil("page 1") { tab.adapter.data.size == 10 }
        // scrolling to the end loads page 2
        list.scrollToPosition(tab.adapter.itemCount - 1)
        waitUntil("page 2") { tab.adapter.data.size == 15 }
        assertEquals("会员12", tab.adapter.data.last().username)
        // search by keyword on the server
        val search = tab.requireView().findViewById<EditText>(R.id.tv_home_search)
        search.setText("王五")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // None of the added 会员 names contains 王五, so only the seeded member matches.
        waitUntil("search") { tab.adapter.data.map { it.username } == listOf("王五") }
        assertEquals("13800000003", tab.adapter.data[0].telephone)
        // pull to refresh keeps the keyword and shows what the server has now
        member(600, "王五二")
        val srl = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_member_refresh)
        pull(srl)
        waitUntil("refresh") { tab.adapter.data.map { it.username } == listOf("王五", "王五二") }
        // The refresh indicator must be off again once the data has arrived.
        assertFalse(srl.isRefreshing)
    }

    @Test
    fun meTabShowsTheProfileAndItsRowsOpenTheirScreens() {
        // The user type selects the main screen's tabs; page 2 is the Me tab, and idling lets the
        // fragment switch complete.
        val main = mainAs(USER_TOKEN, UserType.USERS)
        main.selectPage(2)
        shadowOf(Looper.getMainLooper()).idle()
        val me = main.supportFragmentManager.findFragmentById(R.id.rl_main_container)!!.requireView()
        waitUntil("profile") { text(me, R.id.tv_me_user_name) == "张三" }
        // Values are compared as displayed strings, so amounts must keep two decimals.
        assertEquals(listOf("13800000001", "50000.00", "12000.00", "1", "5000.00", "1200.00", "120"),
            listOf(R.id.tv_me_user_phone, R.id.tv_me_credit, R.id.tv_me_use_credit, R.id.tv_coupon_num,
                R.id.tv_balance, R.id.tv_payment_for_goods, R.id.tv_collection).map { text(me, it) })
        // Drops the screens started so far, so each row's click is compared only with its own
        // start.
        shadowOf(main).clearNextStartedActivities()
        val rows = listOf(
            R.id.rl_me_order_group to OrderManagerActivity::class.java,
            R.id.rl_presale_order_manager_group to PresaleOrderManagerActivity::class.java,
            R.id.rl_second_order_manager_group to SecondOrderManagerActivity::class.java,
            R.id.img_sub_tool_bar to SettingActivity::class.java,
            R.id.tv_mine_coupon_group to CouponActivity::class.java,
            R.id.rl_mine_balance_group to BalanceActivity::class.java,
            R.id.rl_me_about_group to AboutUsActivity::class.java,
            R.id.rl_user_argument_group to WebActivity::class.java,
            R.id.rl_user_privacy_argument_group to WebActivity::class.java)
        for ((id, screen) in rows) {
            click(me, id)
            // nextStartedActivity also removes the intent from the queue, keeping each row's check
            // separate.
            val next = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, next?.component?.className)
            when (id) {
                R.id.rl_mine_balance_group -> assertEquals("5000.00", next.getStringExtra("balance"))
                R.id.rl_user_argument_group -> assertEquals(PageType.USER_AGREEMENT.code, next.getIntExtra("PAGE_TYPE", -1))
                R.id.rl_user_privacy_argument_group ->
                    assertEquals(PageType.PRIVACY_AGREEMENT.code, next.getIntExtra("PAGE_TYPE", -1))
            }
        }
        // statement of account: the page at the URL the server gives
        click(me, R.id.rl_statement_of_account_group)
        var statement: Intent? = null
        // The statement URL comes from the server, so the start is awaited instead of read right
        // after the click.
        waitUntil("statement") { shadowOf(main).nextStartedActivity?.also { statement = it } != null }
        assertEquals(PageType.STATEMENTOFACCOUNT.code, statement!!.getIntExtra("PAGE_TYPE", -1))
        val url = server.baseUrl() + "h5/statement?token=" + USER_TOKEN
        assertEquals(url, statement!!.getStringExtra("PAGE_URL"))
        val page = web(statement!!)
        assertEquals("对账单", text(page.window.decorView, R.id.tv_title_tool_bar))
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.wv_web)).lastLoadedUrl)
        // The page is fetched directly from the test server and must list this user's name, used
        // credit and each of the user's orders.
        val html = URL(url).readText()
        val mine = server.state().orders.filter { it.user == 1 }
        assertTrue(html, mine.isNotEmpty() && "张三" in html && "12000.00" in html && "本月无未结账款" !in html)
        // Locale.ROOT keeps the decimal separator a dot whatever the default locale, matching how
        // the page prints totals.
        mine.forEach { assertTrue(html, it.orderno in html && String.format(Locale.ROOT, "%.2f", it.total) in html) }
        // update check: nothing at the same version (and the spinner goes), the dialog at a newer one
        click(me, R.id.rl_update_group)
        waitUntil("version answer") { !ShadowDialog.getLatestDialog().isShowing }
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_update))
        server.state().setAppVersion(2)
        click(me, R.id.rl_update_group)
        dialogWith(R.id.btn_update)
    }

    @Test
    fun settingsOpenAddressesAndPasswordAndLogOut() {
        loggedIn()
        // A username is stored first, so that logging out can be seen to clear it along with the
        // token.
        SPUtils.getInstance().put("username", "13800000001")
        val set = launch<SettingActivity>()
        click(set, R.id.rl_setting_receiver_address_group)
        started<AddressActivity>(set)
        click(set, R.id.rl_setting_reset_password_group)
        started<UpdatePassWordActivity>(set)
        click(set, R.id.btn_setting_logout)
        started<LoginActivity>(set)
        // Logging out also finishes the settings screen.
        assertTrue(set.isFinishing)
        assertEquals("", SPUtils.getInstance().getString("token"))
        assertEquals("", SPUtils.getInstance().getString("username"))
    }

    @Test
    fun cancelAccountRemovesItOnTheServerAndGoesBackToLogin() {
        loggedIn()
        val set = launch<SettingActivity>()
        click(set, R.id.rl_setting_cancel_account_group)
        // The confirmation dialog is answered by its button text.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil("back to login") { shadowOf(set).nextStartedActivity?.also {
            assertEquals(LoginActivity::class.java.name, it.component!!.className)
        } != null }
        assertEquals("账号已注销", toast())
        // The account must be gone from the server and the local token cleared, and its old
        // password must be refused on the log-in form.
        assertNull(server.state().userByMobile("13800000001"))
        assertEquals("", SPUtils.getInstance().getString("token"))
        isRefused("13800000001", "123456")
    }

    private fun changePassword(old: String, new: String, confirm: String): UpdatePassWordActivity {
        // A fresh screen for each call, so no field keeps text from an earlier attempt.
        val pw = launch<UpdatePassWordActivity>()
        fill(pw, R.id.et_old_pass_word to old, R.id.et_new_pass_word to new, R.id.et_new_pass_word_confirm to confirm)
        click(pw, R.id.btn_update_password)
        return pw
    }

    @Test
    fun changePasswordWithTheOldOne() {
        loggedIn()
        val pw = changePassword("123456", "abcdef", "abcdef")
        waitUntil("back to login") { shadowOf(pw).nextStartedActivity?.also {
            assertEquals(LoginActivity::class.java.name, it.component!!.className)
        } != null }
        assertEquals("密码修改成功", toast())
        assertTrue(pw.isFinishing)
        // After the change the old password is refused and the new one works.
        isRefused("13800000001", "123456")
        logsIn("13800000001", "abcdef")
    }

    @Test
    fun passwordChangeRefusesEmptyMismatchAndAWrongOldPassword() {
        loggedIn()
        // Each empty or mismatched case is refused by a toast read right after the click, with no
        // wait, naming the first problem in field order.
        for ((fields, why) in listOf(
            Triple("", "abcdef", "abcdef") to R.string.hint_please_fill_in_the_old_password,
            Triple("123456", "", "abcdef") to R.string.hint_please_fill_in_the_new_password,
            Triple("123456", "abcdef", "") to R.string.hint_please_confirm_the_new_password,
            Triple("123456", "abcdef", "abcdeg") to R.string.the_two_passwords_are_inconsistent)) {
            val pw = changePassword(fields.first, fields.second, fields.third)
            assertEquals(pw.getString(why), toast())
        }
        // A wrong old password needs the server's answer, so its toast is awaited, and the stored
        // password must stay 123456.
        val pw = changePassword("654321", "abcdef", "abcdef")
        waitUntil("refusal") { toast() == "原密码错误" }
        assertNull(shadowOf(pw).nextStartedActivity)
        assertEquals("123456", server.state().userByMobile("13800000001").password)
    }

    @Test
    fun aboutShowsTheVersionAndOffersAnUpdateOnlyWhenNewer() {
        loggedIn()
        val about = launch<AboutUsActivity>()
        // The label is built from the installed package's versionName.
        val versionName = about.packageManager.getPackageInfo(about.packageName, 0).versionName
        assertEquals("版本:$versionName", text(about.window.decorView, R.id.tv_about_version))
        click(about, R.id.btn_check_version)
        // Waits for an AppInfo answer instead of a dialog, since at the same version no update
        // dialog is expected.
        waitUntil("version answer") { answers.any { it is AppInfo } }
        // Safe call: there may be no dialog at all.
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_update))
        server.state().setAppVersion(2)
        click(about, R.id.btn_check_version)
        dialogWith(R.id.btn_update)
    }

    /** Presses the update button of the shown dialog and waits for the download to close it. */
    private fun downloadsAndCloses(host: Activity) {
        val dialog = dialogWith(R.id.btn_update)
        val bar = dialog.findViewById<NumberProgressBar>(R.id.np_bar)
        assertEquals(0, bar.progress)
        // update.apk is deleted from the host's cache dir before the press, so no file from an
        // earlier download is there.
        File(host.cacheDir, "update.apk").delete()
        click(dialog.window!!.decorView, R.id.btn_update)
        waitUntil("download done") { !dialog.isShowing }
        assertEquals(100, bar.progress)
    }

    @Test
    fun updateButtonDownloadsTheServersFileAndClosesAt100() {
        server.state().setAppVersion(2)
        // No click here: MainActivity shows the update dialog by itself when the server's version
        // is newer.
        downloadsAndCloses(mainAs(USER_TOKEN, UserType.USERS))
        // The same download path, now from the about screen's check button.
        val about = launch<AboutUsActivity>()
        click(about, R.id.btn_check_version)
        downloadsAndCloses(about)
    }

    private fun shows(page: WebActivity, key: String) {
        // The expected title and content are the server's page under that key; the content must
        // reach the WebView through loadDataWithBaseURL, not through a URL load.
        val p = server.state().pages[key]!!
        waitUntil("page $key") { text(page.window.decorView, R.id.tv_title_tool_bar) == p.title }
        assertEquals(p.content, shadowOf(page.findViewById<WebView>(R.id.wv_web)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun agreementPagesShowTheServersTitleAndContent() {
        // No is_first is put before this launch, and the latest dialog is then the consent dialog.
        val login = launch<LoginActivity>()
        // the consent dialog's words
        val consent = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_privacy_content)
        // The consent text carries clickable spans; the first opens page xieyi and the second
        // opens yinsi.
        val spans = (consent.text as Spanned).getSpans(0, consent.text.length, ClickableSpan::class.java)
        spans[0].onClick(consent)
        shows(web(shadowOf(login).nextStartedActivity), "xieyi")
        spans[1].onClick(consent)
        shows(web(shadowOf(login).nextStartedActivity), "yinsi")
        // the salesman log-in form and the about screen
        SPUtils.getInstance().put("is_first", true)
        val sales = launch<SalesmanLoginActivity>()
        click(sales, R.id.tv_login_user_agreement)
        shows(web(shadowOf(sales).nextStartedActivity), "xieyi")
        loggedIn()
        val about = launch<AboutUsActivity>()
        click(about, R.id.rl_privacy_agreement1_group)
        shows(web(shadowOf(about).nextStartedActivity), "yinsi")
    }
}
