/*
 * Wires UserService into a Dagger graph, with UserModules deciding how a UserServiceImpl is
 * exposed as the interface. Two paths reach that module method: the instance get(), which draws
 * the impl from a Provider, and the static proxy, which takes it as an argument; both reject null.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.UserService;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserService through UserModules.providerUserService, fed with a UserServiceImpl from
 * userServiceProvider.
 */
public final class UserModules_ProviderUserServiceFactory implements Factory<UserService> {
  /**
   * Used only by get(); the static proxy takes its module as a parameter instead.
   */
  private final UserModules module;

  private final Provider<UserServiceImpl> userServiceProvider;

  public UserModules_ProviderUserServiceFactory(
      UserModules module, Provider<UserServiceImpl> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserService get() {
    // userServiceProvider is asked on every call. A null from providerUserService throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providerUserService(userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with identical arguments, which it stores without
   * checks.
   */
  public static UserModules_ProviderUserServiceFactory create(
      UserModules module, Provider<UserServiceImpl> userServiceProvider) {
    return new UserModules_ProviderUserServiceFactory(module, userServiceProvider);
  }

  /** Proxies {@link UserModules#providerUserService(UserServiceImpl)}. */
  public static UserService providerUserService(UserModules instance, UserServiceImpl impl) {
    // Fails with NullPointerException if the module method returns null for the given impl.
    return Preconditions.checkNotNull(
        instance.providerUserService(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
