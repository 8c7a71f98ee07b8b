/*
 * Dagger component that fills GoodsFragment's injected fields from FragmentComponent bindings plus
 * GoodsFragmentModules; it must be built with a FragmentComponent before inject is called.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.FragmentComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.GoodsFragmentModules
import com.briralor.tyre.ui.fragment.GoodsFragment

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [FragmentComponent::class],
    modules = [GoodsFragmentModules::class]
)
interface GoodsFragmentComponent {
    fun inject(goodsFragment: GoodsFragment)
}
