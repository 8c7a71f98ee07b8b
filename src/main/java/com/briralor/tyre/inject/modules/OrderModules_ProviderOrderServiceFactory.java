/*
 * Provides OrderService from OrderModules: get() fetches an OrderServiceImpl from
 * orderServiceImplProvider and returns the module's result. Its shape matches the goods-fragment
 * order factory, but it calls OrderModules instead of GoodsFragmentModules.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.OrderService;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModules_ProviderOrderServiceFactory implements Factory<OrderService> {
  private final OrderModules module;

  /**
   * Asked again on every get(); whether that yields a new impl each time is up to the provider.
   */
  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderModules_ProviderOrderServiceFactory(
      OrderModules module, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.module = module;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderService get() {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.providerOrderService(orderServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModules_ProviderOrderServiceFactory create(
      OrderModules module, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderModules_ProviderOrderServiceFactory(module, orderServiceImplProvider);
  }

  /** Proxies {@link OrderModules#providerOrderService(OrderServiceImpl)}. */
  public static OrderService providerOrderService(
      OrderModules instance, OrderServiceImpl impl) {
    // Direct call path with caller-supplied arguments and the same null check.
    return Preconditions.checkNotNull(
        instance.providerOrderService(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
