/*
 * Sets both repositories of an existing SeckillCouponServiceImpl. injectMembers fetches the user
 * repository, then the seckill repository, from the held providers. Two static methods each
 * perform one field write, and SeckillCouponServiceImpl_Factory calls both in the same order after
 * construction.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.SeckillRepository;
import com.briralor.tyre.net.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeckillCouponServiceImpl_MembersInjector implements MembersInjector<SeckillCouponServiceImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SeckillRepository> seckillRepositoryProvider;

  public SeckillCouponServiceImpl_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SeckillRepository> seckillRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.seckillRepositoryProvider = seckillRepositoryProvider;
  }

  public static MembersInjector<SeckillCouponServiceImpl> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SeckillRepository> seckillRepositoryProvider) {
    return new SeckillCouponServiceImpl_MembersInjector(userRepositoryProvider, seckillRepositoryProvider);
  }

  @Override
  public void injectMembers(SeckillCouponServiceImpl instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSeckillRepository(instance, seckillRepositoryProvider.get());
  }

  public static void injectUserRepository(SeckillCouponServiceImpl instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSeckillRepository(SeckillCouponServiceImpl instance,
      SeckillRepository seckillRepository) {
    instance.seckillRepository = seckillRepository;
  }
}
