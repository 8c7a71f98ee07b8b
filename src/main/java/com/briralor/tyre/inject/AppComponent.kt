/*
 * Singleton-scoped Dagger component over AppModule exposing a Context provision method.
 */
package com.briralor.tyre.inject

import android.content.Context

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun context(): Context
}
