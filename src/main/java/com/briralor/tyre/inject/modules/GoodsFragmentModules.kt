/*
 * Binds ProductService and OrderService to their implementations for Dagger; OrderModules also
 * binds OrderService, so one component cannot include both modules without a duplicate binding.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.OrderService
import com.briralor.tyre.service.ProductService
import com.briralor.tyre.service.impl.OrderServiceImpl
import com.briralor.tyre.service.impl.ProductServiceImpl

import dagger.Module
import dagger.Provides

@Module
class GoodsFragmentModules {

    @Provides
    fun providerProductService(product:ProductServiceImpl): ProductService = product

    @Provides
    fun providerOrderService(order:OrderServiceImpl): OrderService = order
}
