/*
 * Supplies AddressService to a Dagger graph by taking an AddressServiceImpl from a provider and
 * passing it through AddressModules.providerAddressService, which picks the interface binding. The
 * instance get() and the static proxy both go through that module method, and both reject a null
 * result.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.AddressService;
import com.briralor.tyre.service.impl.AddressServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModules_ProviderAddressServiceFactory implements Factory<AddressService> {
  /**
   * Module instance whose provider method maps the implementation to the interface; it is used on
   * every get().
   */
  private final AddressModules module;

  private final Provider<AddressServiceImpl> addressServiceImplProvider;

  public AddressModules_ProviderAddressServiceFactory(
      AddressModules module, Provider<AddressServiceImpl> addressServiceImplProvider) {
    this.module = module;
    this.addressServiceImplProvider = addressServiceImplProvider;
  }

  @Override
  public AddressService get() {
    // The impl is fetched from the provider on each call; if the module then returns null, this
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providerAddressService(addressServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressModules_ProviderAddressServiceFactory create(
      AddressModules module, Provider<AddressServiceImpl> addressServiceImplProvider) {
    return new AddressModules_ProviderAddressServiceFactory(module, addressServiceImplProvider);
  }

  /** Proxies {@link AddressModules#providerAddressService(AddressServiceImpl)}. */
  public static AddressService providerAddressService(
      AddressModules instance, AddressServiceImpl addressServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providerAddressService(addressServiceImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
