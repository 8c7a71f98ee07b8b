/*
 * Dagger component that injects seven order-related activities, one overload each, using bindings
 * from ActivityComponent and OrderModules. OrderFragmentComponent installs the same OrderModules
 * but depends on FragmentComponent, so the order bindings reach both activities and fragments.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.ActivityComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.OrderModules
import com.briralor.tyre.ui.activity.ChooseCouponActivity
import com.briralor.tyre.ui.activity.OrderConfirmActivity
import com.briralor.tyre.ui.activity.OrderDetailActivity
import com.briralor.tyre.ui.activity.OrderManagerActivity
import com.briralor.tyre.ui.activity.PayActivity
import com.briralor.tyre.ui.activity.PresaleOrderManagerActivity
import com.briralor.tyre.ui.activity.SecondOrderManagerActivity

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [OrderModules::class]
)
interface OrderComponent {
    fun inject(secondOrderManagerActivity: SecondOrderManagerActivity)

    fun inject(payActivity: PayActivity)

    fun inject(orderConfirmActivity: OrderConfirmActivity)

    fun inject(orderManagerActivity: OrderManagerActivity)

    fun inject(presaleOrderManagerActivity: PresaleOrderManagerActivity)

    fun inject(orderDetailActivity: OrderDetailActivity)

    /**
     * ChooseCouponActivity gets order bindings here, whereas CouponActivity is injected by
     * SeckillCouponComponent with SeckillCouponModules.
     */
    fun inject(chooseCouponActivity: ChooseCouponActivity)
}
