/*
 * Produces ProductService for the goods-fragment graph by passing a ProductServiceImpl from
 * productProvider through GoodsFragmentModules.providerProductService. Construction only stores
 * references; the lookup and the null check happen in get().
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.ProductService;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsFragmentModules_ProviderProductServiceFactory
    implements Factory<ProductService> {
  /**
   * Not checked when stored, so a null module shows up only as a NullPointerException inside
   * get().
   */
  private final GoodsFragmentModules module;

  private final Provider<ProductServiceImpl> productProvider;

  public GoodsFragmentModules_ProviderProductServiceFactory(
      GoodsFragmentModules module, Provider<ProductServiceImpl> productProvider) {
    this.module = module;
    this.productProvider = productProvider;
  }

  @Override
  public ProductService get() {
    return Preconditions.checkNotNull(
        module.providerProductService(productProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and takes the same module and
   * provider.
   */
  public static GoodsFragmentModules_ProviderProductServiceFactory create(
      GoodsFragmentModules module, Provider<ProductServiceImpl> productProvider) {
    return new GoodsFragmentModules_ProviderProductServiceFactory(module, productProvider);
  }

  /** Proxies {@link GoodsFragmentModules#providerProductService(ProductServiceImpl)}. */
  public static ProductService providerProductService(
      GoodsFragmentModules instance, ProductServiceImpl impl) {
    // Rejects a null return from the module with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        instance.providerProductService(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
