/*
 * Sets the user repository on a MeServiceImpl that already exists. injectMembers reads it from the
 * held provider. The static injectUserRepository is the single field write, shared with
 * MeServiceImpl_Factory.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeServiceImpl_MembersInjector implements MembersInjector<MeServiceImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MeServiceImpl_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MeServiceImpl> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MeServiceImpl_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MeServiceImpl instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(MeServiceImpl instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
