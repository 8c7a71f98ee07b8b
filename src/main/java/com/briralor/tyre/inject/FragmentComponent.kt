/*
 * Fragment-scoped Dagger component built on ActivityComponent and FragmentModule; components that
 * list it as a dependency can use only its three exposed bindings: context, fragment and lifecycle
 * provider.
 */
package com.briralor.tyre.inject

import android.content.Context

import androidx.fragment.app.Fragment

import com.trello.rxlifecycle4.LifecycleProvider

import dagger.Component

@FragmentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [FragmentModule::class]
)
interface FragmentComponent {
    fun context(): Context // 提供上下文
    fun fragment(): Fragment // 提供Fragment
    fun lifecycleProvider(): LifecycleProvider<*> // 提供lifecycleprovider
}
