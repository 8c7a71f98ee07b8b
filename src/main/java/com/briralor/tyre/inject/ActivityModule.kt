/*
 * Dagger module supplying the constructor's Activity wherever an Activity is injected.
 */
package com.briralor.tyre.inject

import android.app.Activity

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {
    @Provides
    fun providerActivity(): Activity = activity

}
