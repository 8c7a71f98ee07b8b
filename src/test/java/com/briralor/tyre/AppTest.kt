package com.briralor.tyre

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.server.ShopServer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app under Robolectric against one replacement server per test JVM (RetrofitFactory reads
 * its base URL once), put back to its seed before each case. Seeded accounts: shop user 13800000001,
 * salesman 13900000001, password 123456; their tokens are in the seed.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        const val USER_TOKEN = "test-token-user1"
        const val SALESMAN_TOKEN = "test-token-salesman"

        val server: ShopServer by lazy {
            ShopServer.start(0).also { System.setProperty("tyre.server.url", it.baseUrl()) }
        }
    }

    /** Every answer that reached a screen's BaseSubscriber in this case, after the screen took it. */
    val answers: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())

    @Before
    fun resetServerAndStorage() {
        server.reset()
        // SPUtils keeps its SharedPreferences across cases; start each one with nothing stored.
        SPUtils.getInstance().clear()
        RxJavaPlugins.setOnObservableSubscribe { _, observer ->
            if (observer !is BaseSubscriber<*>) observer
            else @Suppress("UNCHECKED_CAST") object : Observer<Any?> by observer as Observer<Any?> {
                override fun onNext(t: Any?) {
                    observer.onNext(t)
                    answers.add(t)
                }
            }
        }
    }

    /** Screens this case launched; ended after it, so none stays subscribed to the shared EventBus. */
    val launched = ArrayList<ActivityController<*>>()

    @After
    fun endScreensAndStopRecordingAnswers() {
        launched.forEach { it.pause().stop().destroy() }
        RxJavaPlugins.reset()
    }

    fun loggedIn(token: String = USER_TOKEN, userType: Int = 1) {
        SPUtils.getInstance().put("token", token)
        SPUtils.getInstance().put("user_type", userType)
    }

    /** Lets the io work and the main looper run until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    inline fun <reified T : Activity> launch(intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(T::class.java)
        else Robolectric.buildActivity(T::class.java, intent)
        launched.add(controller)
        return controller.setup().get()
    }

    /** The next screen [from] started, checked to be [T]. */
    inline fun <reified T : Activity> started(from: Activity): Intent {
        val intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        if (intent.component?.className != T::class.java.name)
            throw AssertionError("started ${intent.component?.className}, not ${T::class.java.name}")
        return intent
    }

    /** The text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val view = ShadowToast.getLatestToast()?.view ?: return null
        return textIn(view)
    }

    /** Pulls to refresh, as the SwipeRefreshLayout reports it: spinning, then the screen's listener. */
    fun pull(srl: SwipeRefreshLayout) {
        srl.isRefreshing = true
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Clicks the view showing exactly [label] under [root]. */
    fun clickText(root: View, label: String) {
        val views = ArrayList<View>()
        root.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT)
        (views.firstOrNull { (it as TextView).text.toString() == label }
            ?: throw AssertionError("no \"$label\" shown")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { textIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()
}
