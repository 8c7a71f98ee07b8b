/*
 * Supplies MeService by running a MeServiceImpl from meServiceImplProvider through
 * MeModules.providerMeService. The factory keeps no cache, so each get() repeats both the provider
 * lookup and the module call.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.MeService;
import com.briralor.tyre.service.impl.MeServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeModules_ProviderMeServiceFactory implements Factory<MeService> {
  private final MeModules module;

  /**
   * Stored as given; nothing is null-checked at construction.
   */
  private final Provider<MeServiceImpl> meServiceImplProvider;

  public MeModules_ProviderMeServiceFactory(
      MeModules module, Provider<MeServiceImpl> meServiceImplProvider) {
    this.module = module;
    this.meServiceImplProvider = meServiceImplProvider;
  }

  @Override
  public MeService get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providerMeService(meServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the public constructor; both just capture the two references.
   */
  public static MeModules_ProviderMeServiceFactory create(
      MeModules module, Provider<MeServiceImpl> meServiceImplProvider) {
    return new MeModules_ProviderMeServiceFactory(module, meServiceImplProvider);
  }

  /** Proxies {@link MeModules#providerMeService(MeServiceImpl)}. */
  public static MeService providerMeService(MeModules instance, MeServiceImpl meServiceImpl) {
    // meServiceImpl goes straight to the module, and the result is checked the same way.
    return Preconditions.checkNotNull(
        instance.providerMeService(meServiceImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
