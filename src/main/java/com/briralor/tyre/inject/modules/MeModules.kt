/*
 * Lets Dagger supply MeServiceImpl wherever MeService is injected; the provider returns its
 * parameter unchanged.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.MeService
import com.briralor.tyre.service.impl.MeServiceImpl

import dagger.Module
import dagger.Provides

@Module
class MeModules {

    @Provides
    fun providerMeService(meServiceImpl: MeServiceImpl): MeService = meServiceImpl
}
