/*
 * Dagger component that injects eleven product, search, presale and second-hand activities through
 * one overload each, using bindings from ActivityComponent and GoodsFragmentModules.
 */
package com.briralor.tyre.inject.component

import com.briralor.tyre.inject.ActivityComponent
import com.briralor.tyre.inject.PerComponentScope
import com.briralor.tyre.inject.modules.GoodsFragmentModules
import com.briralor.tyre.ui.activity.BrandActivity
import com.briralor.tyre.ui.activity.BuyAndSendActivity
import com.briralor.tyre.ui.activity.NewProductDetailActivity
import com.briralor.tyre.ui.activity.PresaleActivity
import com.briralor.tyre.ui.activity.PresaleDetailActivity
import com.briralor.tyre.ui.activity.ProductDetailActivity
import com.briralor.tyre.ui.activity.SearchActivity
import com.briralor.tyre.ui.activity.SearchDefaultActivity
import com.briralor.tyre.ui.activity.SecondProductDetailActivity
import com.briralor.tyre.ui.activity.SecondProductListActivity
import com.briralor.tyre.ui.activity.SpikeProductDetailActivity

import dagger.Component

/**
 * It shares GoodsFragmentModules with GoodsFragmentComponent, so activities and GoodsFragment
 * receive the same module bindings, but any PerComponentScope binding is cached separately in each
 * component instance.
 */
@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [GoodsFragmentModules::class]
)
interface ProductComponent {
    /**
     * Members injection matches exact types, so a new product screen, even a subclass of
     * ProductDetailActivity, needs its own inject method here to get its own fields injected.
     */
    fun inject(productDetailActivity: ProductDetailActivity)

    fun inject(secondProductListActivity: SecondProductListActivity)

    fun inject(searchActivity: SearchActivity)

    fun inject(searchDefaultActivity: SearchDefaultActivity)

    fun inject(secondProductDetailActivity: SecondProductDetailActivity)

    /**
     * SpikeProductDetailActivity is injected here, while SpikeActivity and SeckillActivity go
     * through SeckillCouponComponent.
     */
    fun inject(spikeProductDetailActivity: SpikeProductDetailActivity)

    fun inject(brandActivity: BrandActivity)

    fun inject(presaleActivity: PresaleActivity)

    fun inject(buyAndSendActivity: BuyAndSendActivity)

    fun inject(presaleDetailActivity: PresaleDetailActivity)

    fun inject(newProductDetailActivity: NewProductDetailActivity)
}
