package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.UserService;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserService through UserModules.providerLogin, fed with a UserServiceImpl from
 * userServiceProvider.
 */
public final class UserModules_ProviderLoginFactory implements Factory<UserService> {
  private final UserModules module;

  private final Provider<UserServiceImpl> userServiceProvider;

  public UserModules_ProviderLoginFactory(
      UserModules module, Provider<UserServiceImpl> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserService get() {
    // userServiceProvider is asked on every call. A null from providerLogin throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providerLogin(userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModules_ProviderLoginFactory create(
      UserModules module, Provider<UserServiceImpl> userServiceProvider) {
    return new UserModules_ProviderLoginFactory(module, userServiceProvider);
  }

  /** Proxies {@link UserModules#providerLogin(UserServiceImpl)}. */
  public static UserService providerLogin(UserModules instance, UserServiceImpl impl) {
    // Same non-null rule when the impl is passed in directly.
    return Preconditions.checkNotNull(
        instance.providerLogin(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
