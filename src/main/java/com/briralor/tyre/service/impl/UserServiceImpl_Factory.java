/*
 * Supplies UserServiceImpl objects. get() builds one with newInstance and then passes it to
 * UserServiceImpl_MembersInjector, asking userRepositoryProvider once per call. Calling
 * newInstance on its own returns an object whose repository is still unset.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates UserServiceImpl with the no-arg constructor and sets userRepository afterwards, so the
 * field is unset during construction.
 */
public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserServiceImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserServiceImpl get() {
    UserServiceImpl instance = newInstance();
    UserServiceImpl_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // Nothing is cached here, so each get() returns a new UserServiceImpl; any sharing depends on
    // how the component wraps this factory.
    return instance;
  }

  public static UserServiceImpl_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserServiceImpl_Factory(userRepositoryProvider);
  }

  public static UserServiceImpl newInstance() {
    return new UserServiceImpl();
  }
}
