/*
 * Binds ShopCarService to ShopCarServiceImpl; Dagger builds the parameter and the provider returns
 * it as the interface.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.ShopCarService
import com.briralor.tyre.service.impl.ShopCarServiceImpl

import dagger.Module
import dagger.Provides

@Module
class ShopCarModules {

    @Provides
    fun providerShopCarService(shopCarServiceImpl: ShopCarServiceImpl): ShopCarService = shopCarServiceImpl
}
