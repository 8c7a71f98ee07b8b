/*
 * Dependent Dagger component that combines FragmentComponent bindings with MeModules to inject
 * MeFragment; UserComponent also declares an inject method for MeFragment.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.FragmentComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.MeModules
import com.briralor.tyre.ui.fragment.MeFragment

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [FragmentComponent::class],
    modules = [MeModules::class]
)
interface MeComponent {
    fun inject(meFragment: MeFragment)
}
