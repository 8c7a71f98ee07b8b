/*
 * Creates MeServiceImpl objects for Dagger. Each is made with the no-argument constructor, then
 * its user repository is set through MeServiceImpl_MembersInjector.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeServiceImpl_Factory implements Factory<MeServiceImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MeServiceImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MeServiceImpl get() {
    MeServiceImpl instance = newInstance();
    MeServiceImpl_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static MeServiceImpl_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new MeServiceImpl_Factory(userRepositoryProvider);
  }

  public static MeServiceImpl newInstance() {
    return new MeServiceImpl();
  }
}
