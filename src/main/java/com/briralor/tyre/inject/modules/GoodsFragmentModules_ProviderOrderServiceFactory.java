/*
 * Binds OrderService for the goods-fragment graph: get() asks orderProvider for an
 * OrderServiceImpl and hands it to GoodsFragmentModules.providerOrderService, then checks that the
 * result is not null.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.OrderService;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsFragmentModules_ProviderOrderServiceFactory
    implements Factory<OrderService> {
  private final GoodsFragmentModules module;

  /**
   * Queried on each get() call and never at construction, so building the factory does not create
   * an OrderServiceImpl.
   */
  private final Provider<OrderServiceImpl> orderProvider;

  public GoodsFragmentModules_ProviderOrderServiceFactory(
      GoodsFragmentModules module, Provider<OrderServiceImpl> orderProvider) {
    this.module = module;
    this.orderProvider = orderProvider;
  }

  @Override
  public OrderService get() {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.providerOrderService(orderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsFragmentModules_ProviderOrderServiceFactory create(
      GoodsFragmentModules module, Provider<OrderServiceImpl> orderProvider) {
    return new GoodsFragmentModules_ProviderOrderServiceFactory(module, orderProvider);
  }

  /** Proxies {@link GoodsFragmentModules#providerOrderService(OrderServiceImpl)}. */
  public static OrderService providerOrderService(
      GoodsFragmentModules instance, OrderServiceImpl impl) {
    // Same null rule as get(), but the caller supplies the module and the implementation directly,
    // with no Provider involved.
    return Preconditions.checkNotNull(
        instance.providerOrderService(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
