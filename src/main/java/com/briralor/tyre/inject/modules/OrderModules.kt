/*
 * Lets Dagger supply OrderServiceImpl wherever OrderService is injected, the same binding
 * GoodsFragmentModules declares.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.OrderService
import com.briralor.tyre.service.impl.OrderServiceImpl

import dagger.Module
import dagger.Provides

@Module
class OrderModules {

    @Provides
    fun providerOrderService(orderServiceImpl: OrderServiceImpl): OrderService = orderServiceImpl
}
