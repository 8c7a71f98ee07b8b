/*
 * Returns ShopCarService by passing a ShopCarServiceImpl from shopCarServiceImplProvider through
 * ShopCarModules.providerShopCarService and refusing a null result. get() serves Provider-based
 * wiring, while the static proxy serves callers that already hold both objects.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.ShopCarService;
import com.briralor.tyre.service.impl.ShopCarServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopCarModules_ProviderShopCarServiceFactory
    implements Factory<ShopCarService> {
  private final ShopCarModules module;

  /**
   * Read only inside get(); neither this field nor module is null-checked when stored.
   */
  private final Provider<ShopCarServiceImpl> shopCarServiceImplProvider;

  public ShopCarModules_ProviderShopCarServiceFactory(
      ShopCarModules module, Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    this.module = module;
    this.shopCarServiceImplProvider = shopCarServiceImplProvider;
  }

  @Override
  public ShopCarService get() {
    // Each call repeats the provider lookup and the module call; nothing is cached.
    return Preconditions.checkNotNull(
        module.providerShopCarService(shopCarServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, offered as a static factory method.
   */
  public static ShopCarModules_ProviderShopCarServiceFactory create(
      ShopCarModules module, Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    return new ShopCarModules_ProviderShopCarServiceFactory(module, shopCarServiceImplProvider);
  }

  /** Proxies {@link ShopCarModules#providerShopCarService(ShopCarServiceImpl)}. */
  public static ShopCarService providerShopCarService(
      ShopCarModules instance, ShopCarServiceImpl impl) {
    // Same null check as get(), with the same NullPointerException message.
    return Preconditions.checkNotNull(
        instance.providerShopCarService(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
