/*
 * Injects SpikeActivity, SeckillActivity and CouponActivity using ActivityComponent bindings plus
 * SeckillCouponModules; each overload fills only the fields reachable from its exact class.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.ActivityComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.SeckillCouponModules
import com.briralor.tyre.ui.activity.CouponActivity
import com.briralor.tyre.ui.activity.SeckillActivity
import com.briralor.tyre.ui.activity.SpikeActivity

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [SeckillCouponModules::class]
)
interface SeckillCouponComponent {
    fun inject(spikeActivity: SpikeActivity)
    fun inject(seckillActivity: SeckillActivity)
    fun inject(couponActivity: CouponActivity)
}
