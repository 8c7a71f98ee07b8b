/*
 * Creates SeckillCouponServiceImpl objects for Dagger, the one service here that needs two
 * repositories. After the no-argument constructor runs, the user repository is set, then the
 * seckill repository, each through SeckillCouponServiceImpl_MembersInjector. Both providers are
 * queried on every get call.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.SeckillRepository;
import com.briralor.tyre.net.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeckillCouponServiceImpl_Factory implements Factory<SeckillCouponServiceImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SeckillRepository> seckillRepositoryProvider;

  public SeckillCouponServiceImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SeckillRepository> seckillRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.seckillRepositoryProvider = seckillRepositoryProvider;
  }

  @Override
  public SeckillCouponServiceImpl get() {
    SeckillCouponServiceImpl instance = newInstance();
    SeckillCouponServiceImpl_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    SeckillCouponServiceImpl_MembersInjector.injectSeckillRepository(instance, seckillRepositoryProvider.get());
    return instance;
  }

  public static SeckillCouponServiceImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SeckillRepository> seckillRepositoryProvider) {
    return new SeckillCouponServiceImpl_Factory(userRepositoryProvider, seckillRepositoryProvider);
  }

  public static SeckillCouponServiceImpl newInstance() {
    return new SeckillCouponServiceImpl();
  }
}
