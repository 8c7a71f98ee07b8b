/*
 * Injects dependencies into an OrderDetailPresenter that was constructed outside the factory. The
 * stored providers are read only when injectMembers runs, once per call: first the base-class
 * lifecycle provider, then the OrderServiceImpl. OrderDetailPresenter_Factory reuses the static
 * injectOrderServiceImpl, so this is the only place the field is assigned.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDetailPresenter_MembersInjector(lifecycleProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  public static void injectOrderServiceImpl(OrderDetailPresenter instance,
      OrderServiceImpl orderServiceImpl) {
    // orderServiceImpl must be reachable from this package, which means it cannot be private.
    // Calling this again simply overwrites the earlier service.
    instance.orderServiceImpl = orderServiceImpl;
  }
}
