/*
 * Dagger component under PerComponentScope that takes bindings from FragmentComponent and
 * HomeModules and injects three home fragment classes. Each class needs its own overload, because
 * Dagger resolves members injection by the exact parameter type.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.FragmentComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.HomeModules
import com.briralor.tyre.ui.fragment.HomeFragment
import com.briralor.tyre.ui.fragment.HomeNewFragment
import com.briralor.tyre.ui.fragment.HomeV2Fragment

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [FragmentComponent::class],
    modules = [HomeModules::class]
)
interface HomeComponent {
    fun inject(homeFragment: HomeFragment)
    fun inject(homeNewFragment: HomeNewFragment)
    fun inject(homeV2Fragment: HomeV2Fragment)
}
