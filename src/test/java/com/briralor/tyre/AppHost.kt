package com.briralor.tyre

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.briralor.tyre.ui.activity.ChooseCouponActivity
import com.briralor.tyre.ui.activity.LoginActivity
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.OrderConfirmActivity
import com.briralor.tyre.ui.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app in its host, not a test (surefire's default patterns leave it out): `mvn test -Dtest=AppHost`.
 * Starts the replacement server on a loopback port, opens the launcher activity as Android's launcher
 * would, follows the screens a user reaches (splash, login with the seeded account, the main screen and
 * its three tabs, the cart's order confirm screen and its coupon list), prints each screen's visible texts
 * and saves a PNG of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost : AppTest() {

    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun run() {
        println("replacement server at ${server.baseUrl()}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = show("1-splash", Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        val login = show("2-login", Robolectric.buildActivity(LoginActivity::class.java,
            shadowOf(splash).nextStartedActivity).setup().get())
        ShadowDialog.getLatestDialog()?.let { consent ->
            show("3-consent", consent.window!!.decorView)
            consent.findViewById<View>(R.id.btn_dialog_privacy_agree).performClick()
        }
        login.findViewById<EditText>(R.id.et_login_phone_number).setText("13800000001")
        login.findViewById<EditText>(R.id.et_login_pass_word).setText("123456")
        login.findViewById<CheckBox>(R.id.cb_login_is_agreement).isChecked = true
        login.findViewById<Button>(R.id.btn_login).performClick()
        var next: Intent? = null
        waitUntil("the main screen") { shadowOf(login).nextStartedActivity?.also { next = it } != null }

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        for ((tab, name) in listOf("home", "cart", "me").withIndex()) {
            main.selectPage(tab)
            Thread.sleep(1500)
            shadowOf(Looper.getMainLooper()).idle()
            show("${4 + tab}-main-$name", main)
        }

        // the cart's check-out: the order confirm screen, delivered and picked up, and its coupon list
        main.selectPage(1)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.btn_order).performClick()
        val confirm = Robolectric.buildActivity(OrderConfirmActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("the order preview") { confirm.adapter.data.isNotEmpty() }
        show("7-order-confirm", confirm)
        confirm.findViewById<View>(R.id.tv_order_confim_self_pickup).performClick()
        show("8-order-confirm-pickup", confirm)
        confirm.findViewById<View>(R.id.rl_order_confirm_choose_coupon).performClick()
        val coupons = Robolectric.buildActivity(ChooseCouponActivity::class.java,
            shadowOf(confirm).nextStartedActivity).setup().get()
        Thread.sleep(1500)
        show("9-choose-coupon", coupons)
    }

    private fun <T : Activity> show(name: String, activity: T): T {
        shadowOf(Looper.getMainLooper()).idle()
        show(name, activity.window.decorView)
        return activity
    }

    private fun show(name: String, root: View) {
        val texts = ArrayList<String>()
        collect(root, texts)
        println("== $name: ${texts.joinToString(" | ")}")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
