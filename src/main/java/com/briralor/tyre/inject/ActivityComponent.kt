package com.briralor.tyre.inject

import android.app.Activity
import android.content.Context

import com.trello.rxlifecycle4.LifecycleProvider

import dagger.Component

/**
 * One per activity (see BaseMvpActivity.injectComponent). The screen components and
 * FragmentComponent depend on it and see only these three provision methods.
 */
@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ActivityModule::class, LifecycleProviderModule::class]
)
interface ActivityComponent {
    fun context(): Context // 提供上下文
    fun activity(): Activity // 提供Activity
    fun lifecycleProvider(): LifecycleProvider<*> // 提供lifecycleprovider
}
