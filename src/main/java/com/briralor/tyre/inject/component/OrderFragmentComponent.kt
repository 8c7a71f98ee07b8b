/*
 * Injects OrderFragment from FragmentComponent bindings plus OrderModules, the same module
 * OrderComponent installs for order activities.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.FragmentComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.OrderModules
import com.briralor.tyre.ui.fragment.OrderFragment

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [FragmentComponent::class],
    modules = [OrderModules::class]
)
interface OrderFragmentComponent {
    fun inject(orderFragment: OrderFragment)
}
