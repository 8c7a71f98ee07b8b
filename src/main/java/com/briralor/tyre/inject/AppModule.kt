package com.briralor.tyre.inject

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Wraps the application (BaseApplication passes itself), so context() is the application context.
 */
@Module
class AppModule(private val context: Context) {
    @Provides
    @Singleton
    fun context(): Context = context
}
