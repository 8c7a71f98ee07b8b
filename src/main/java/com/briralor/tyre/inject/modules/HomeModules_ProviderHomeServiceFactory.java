/*
 * Hands out HomeService: each get() takes a HomeServiceImpl from homeServiceImplProvider and
 * returns what HomeModules.providerHomeService makes of it, after checking that it is not null.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.HomeService;
import com.briralor.tyre.service.impl.HomeServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModules_ProviderHomeServiceFactory implements Factory<HomeService> {
  private final HomeModules module;

  /**
   * Not used until get(), so the constructor never triggers creation of a HomeServiceImpl.
   */
  private final Provider<HomeServiceImpl> homeServiceImplProvider;

  public HomeModules_ProviderHomeServiceFactory(
      HomeModules module, Provider<HomeServiceImpl> homeServiceImplProvider) {
    this.module = module;
    this.homeServiceImplProvider = homeServiceImplProvider;
  }

  @Override
  public HomeService get() {
    // The impl is fetched first, then passed to the module, then the result is null-checked; a
    // failure in the provider propagates before the module is called.
    return Preconditions.checkNotNull(
        module.providerHomeService(homeServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModules_ProviderHomeServiceFactory create(
      HomeModules module, Provider<HomeServiceImpl> homeServiceImplProvider) {
    return new HomeModules_ProviderHomeServiceFactory(module, homeServiceImplProvider);
  }

  /** Proxies {@link HomeModules#providerHomeService(HomeServiceImpl)}. */
  public static HomeService providerHomeService(
      HomeModules instance, HomeServiceImpl homeServiceImpl) {
    // Static path for callers that already hold a module and an impl, with the same null check.
    return Preconditions.checkNotNull(
        instance.providerHomeService(homeServiceImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
