/*
 * Lets Dagger supply WebServiceImpl wherever WebService is injected, returning the parameter
 * unchanged.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.WebService
import com.briralor.tyre.service.impl.WebServiceImpl

import dagger.Module
import dagger.Provides

@Module
class WebModules {

    @Provides
    fun providerWebService(webServiceImpl: WebServiceImpl): WebService = webServiceImpl
}
