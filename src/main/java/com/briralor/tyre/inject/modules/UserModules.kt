/*
 * Lets Dagger supply UserServiceImpl wherever UserService is injected, returning the parameter
 * unchanged.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.UserService
import com.briralor.tyre.service.impl.UserServiceImpl

import dagger.Module
import dagger.Provides

@Module
class UserModules {

    @Provides
    fun providerUserService(userService: UserServiceImpl): UserService = userService
}
