/*
 * Injects ShopFragment from FragmentComponent bindings and ShopCarModules; its PerComponentScope
 * differs from the FragmentScope of its dependency, as Dagger requires of scoped dependent
 * components.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.FragmentComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.ShopCarModules
import com.briralor.tyre.ui.fragment.ShopFragment

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [FragmentComponent::class],
    modules = [ShopCarModules::class]
)
interface ShopCarComponent {
    fun inject(shopfragment: ShopFragment)
}
