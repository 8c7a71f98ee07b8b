/*
 * Binds AddressService to AddressServiceImpl for Dagger, so anything injecting the interface
 * receives the implementation instance Dagger builds.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.AddressService
import com.briralor.tyre.service.impl.AddressServiceImpl

import dagger.Module
import dagger.Provides

@Module
class AddressModules {

    @Provides
    fun providerAddressService(addressServiceImpl: AddressServiceImpl): AddressService = addressServiceImpl
}
