/*
 * Lets Dagger supply SeckillCouponServiceImpl for SeckillCouponService; the provider carries no
 * scope annotation, so this module adds no caching.
 */
package com.briralor.tyre.inject.modules

import com.briralor.tyre.service.SeckillCouponService
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl

import dagger.Module
import dagger.Provides

@Module
class SeckillCouponModules {

    @Provides
    fun providerSeckillCouponService(seckillCouponServiceImpl: SeckillCouponServiceImpl): SeckillCouponService = seckillCouponServiceImpl
}
