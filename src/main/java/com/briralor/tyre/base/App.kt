/*
 * Sets up app-wide services at launch: the utility library gets this context, Sentry a DSN read
 * from a system property, then JPush in debug mode.
 */
package com.briralor.tyre.base

import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.Utils
import io.sentry.Sentry

class App : BaseApplication() {
    val DSN = System.getProperty("sentry.dsn", "")
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        Sentry.init(DSN)

        initJpush()
    }

    private fun initJpush() {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
    }
}
