package com.briralor.tyre.base

import android.app.Application

import com.briralor.tyre.inject.AppComponent
import com.briralor.tyre.inject.AppModule
import com.briralor.tyre.inject.DaggerAppComponent

/**
 * Builds the application-wide Dagger component; BaseMvpActivity hangs each ActivityComponent
 * under it.
 */
open class BaseApplication : Application() {
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }
}
