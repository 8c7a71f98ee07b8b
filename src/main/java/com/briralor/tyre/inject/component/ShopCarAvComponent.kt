/*
 * Activity-level counterpart of ShopCarComponent: both install ShopCarModules, but this one
 * depends on ActivityComponent and injects ShopCarActivity.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.ActivityComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.ShopCarModules
import com.briralor.tyre.ui.activity.ShopCarActivity

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [ShopCarModules::class]
)
interface ShopCarAvComponent {
    fun inject(shopCarActivity: ShopCarActivity)
}
