/*
 * Lets Dagger satisfy HomeService requests with HomeServiceImpl, returning the injected
 * implementation unchanged as the interface type.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.HomeService
import com.briralor.tyre.service.impl.HomeServiceImpl

import dagger.Module
import dagger.Provides

@Module
class HomeModules {

    @Provides
    fun providerHomeService(homeServiceImpl: HomeServiceImpl): HomeService = homeServiceImpl
}
