/*
 * Robolectric tests of start-up: the splash routes by stored login, the login form checks its
 * fields and stores the server's answer, and a first-run consent dialog gates the form. The main
 * screen switches tabs, offers updates, asks before exit and returns to login when the token is
 * refused. SPUtils settings carry state between screens: is_first for consent, auto_login, token
 * and user_type. Most tests call loggedIn first; passing "expired-token" gives a token the server
 * refuses.
 */
package com.briralor.tyre

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.KeyEvent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.briralor.tyre.common.UserType
import com.briralor.tyre.net.data.AppInfo
import com.briralor.tyre.net.data.UserInfo
import com.briralor.tyre.ui.activity.LoginActivity
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.SplashActivity
import com.briralor.tyre.ui.fragment.HomeNewFragment
import com.briralor.tyre.ui.fragment.MeFragment
import com.briralor.tyre.ui.fragment.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Start-up: splash, log-in, the main screen's tabs, update offer and exit dialog. */
class StartTest : AppTest() {

    /**
     * Launches the splash and waits for the server's image to replace the launcher icon, compared
     * by drawable constant state. It then advances the clock 4 seconds so the countdown finishes,
     * and returns the screen it opened.
     */
    private fun splashLeadsTo(): Intent {
        val splash = launch<SplashActivity>()
        // the server's picture replaces the layout's launcher icon
        val image = splash.findViewById<ImageView>(R.id.img_splash)
        val icon = splash.getDrawable(R.mipmap.ic_launcher)!!.constantState
        waitUntil("the server's splash image") { (image.drawable as? BitmapDrawable)?.let { it.constantState !== icon } == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun splashOpensLoginWithoutTokenAndMainWithOne() {
        // No stored token leads to login; after loggedIn the same splash opens the main screen.
        assertEquals(LoginActivity::class.java.name, splashLeadsTo().component!!.className)
        loggedIn()
        assertEquals(MainActivity::class.java.name, splashLeadsTo().component!!.className)
        // left before the countdown ends: nothing opens afterwards
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(left).nextStartedActivity)
    }

    /**
     * Fills both fields and ticks the agreement, which the form checks before sending a request.
     */
    private fun fillLogin(login: LoginActivity, phone: String, password: String) {
        login.findViewById<EditText>(R.id.et_login_phone_number).setText(phone)
        login.findViewById<EditText>(R.id.et_login_pass_word).setText(password)
        login.findViewById<CheckBox>(R.id.cb_login_is_agreement).isChecked = true
    }

    @Test
    fun loginWithTheSeededAccountStoresTokenAndOpensMain() {
        // is_first set to true keeps the consent dialog from showing.
        SPUtils.getInstance().put("is_first", true)
        val login = launch<LoginActivity>()
        fillLogin(login, "13800000001", "123456")
        login.findViewById<Button>(R.id.btn_login).performClick()
        // The predicate asserts on the started intent and returns true once there is one.
        waitUntil("main screen") { shadowOf(login).nextStartedActivity?.also {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            assertEquals(UserType.USERS.code, it.getIntExtra("user_type", 0))
        } != null }
        // The stored token matches the seeded user's and user_type is stored too; the password is
        // not saved.
        val token = SPUtils.getInstance().getString("token")
        assertEquals(server.state().userByMobile("13800000001").token, token)
        assertEquals(UserType.USERS.code, SPUtils.getInstance().getInt("user_type"))
        assertFalse(SPUtils.getInstance().contains("password"))
    }

    @Test
    fun loginRefusalsShowWhy() {
        SPUtils.getInstance().put("is_first", true)
        val login = launch<LoginActivity>()
        // empty password: refused before any request
        fillLogin(login, "13800000001", "")
        login.findViewById<Button>(R.id.btn_login).performClick()
        // Checked with no wait: this refusal comes straight from the form.
        assertEquals(login.getString(R.string.please_enter_the_correct_password), toast())
        // no agreement tick
        fillLogin(login, "13800000001", "123456")
        login.findViewById<CheckBox>(R.id.cb_login_is_agreement).isChecked = false
        login.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals(login.getString(R.string.please_agreement), toast())
        // wrong password: the server's message
        fillLogin(login, "13800000001", "654321")
        login.findViewById<Button>(R.id.btn_login).performClick()
        // Waits for the toast, since this refusal needs a server answer; afterwards the token
        // stays empty and no screen opens.
        waitUntil("refusal") { toast() == "手机号或密码错误" }
        assertEquals("", SPUtils.getInstance().getString("token"))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun firstStartAsksForConsent() {
        // Without is_first the consent dialog shows; agreeing stores is_first and ticks the
        // agreement box.
        val login = launch<LoginActivity>()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "同意")
        assertTrue(SPUtils.getInstance().getBoolean("is_first"))
        assertTrue(login.findViewById<CheckBox>(R.id.cb_login_is_agreement).isChecked)
        // Clearing the settings makes the dialog come back; refusing finishes the login screen and
        // leaves is_first false.
        SPUtils.getInstance().clear()
        val refused = launch<LoginActivity>()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "不同意")
        assertTrue(refused.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("is_first"))
    }

    @Test
    fun autoLoginSkipsTheForm() {
        loggedIn()
        SPUtils.getInstance().put("is_first", true)
        // With consent given, auto_login set and a stored token, login opens the main screen and
        // finishes without the form.
        SPUtils.getInstance().put("auto_login", true)
        val login = launch<LoginActivity>()
        started<MainActivity>(login)
        assertTrue(login.isFinishing)
    }

    @Test
    fun tabsSwitchTheFragments() {
        loggedIn()
        val main = launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        // Reads whichever fragment sits in the main container at the moment.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.rl_main_container)
        assertTrue(shown() is HomeNewFragment)
        // Each switch is followed by idle so the fragment transaction commits before the check;
        // page 1 is the shop and page 2 the account screen.
        main.selectPage(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is ShopFragment)
        main.selectPage(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is MeFragment)
    }

    @Test
    fun updateOfferedOnlyWhenTheServerVersionIsNewer() {
        loggedIn()
        launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        // The version answer arrives without a dialog; after the server's version is raised to 2,
        // a fresh main screen shows the update dialog.
        waitUntil("version answer") { answers.any { it is AppInfo } }
        assertNull(ShadowDialog.getLatestDialog())
        server.state().setAppVersion(2)
        launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        waitUntil("update dialog") { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.btn_update) != null }
    }

    @Test
    fun backKeyAsksBeforeLeaving() {
        loggedIn()
        val main = launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        // The first back press keeps the screen open and shows a dialog; cancelling closes it and
        // leaves the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(main.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        clickText(dialog.window!!.decorView, "取消")
        assertFalse(dialog.isShowing || main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The second press, confirmed, finishes the main screen.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertTrue(main.isFinishing)
    }

    @Test
    fun anUnknownTokenSendsTheUserBackToLogin() {
        // With a token the server refuses, the main screen finishes, opens login and clears
        // auto_login.
        loggedIn("expired-token")
        SPUtils.getInstance().put("auto_login", true)
        val main = launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        waitUntil("back to login") { main.isFinishing }
        started<LoginActivity>(main)
        assertFalse(SPUtils.getInstance().getBoolean("auto_login"))
        // a tab's request refused the same way turns auto login off too
        loggedIn()
        val again = launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        waitUntil("user info") { answers.any { it is UserInfo } }
        loggedIn("expired-token")
        SPUtils.getInstance().put("auto_login", true)
        again.selectPage(1)
        again.selectPage(0)
        waitUntil("back to login from the home tab") { again.isFinishing }
        started<LoginActivity>(again)
        assertFalse(SPUtils.getInstance().getBoolean("auto_login"))
    }
}
