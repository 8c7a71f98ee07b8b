/*
 * Creates OrderDetailPresenter objects with their dependencies in place. get() calls newInstance()
 * and then passes the presenter to BasePresenter_MembersInjector for the lifecycle provider. It
 * then passes it to OrderDetailPresenter_MembersInjector for the OrderServiceImpl, reading each
 * value from its Provider at that moment.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Each get() call yields a distinct presenter. This factory keeps no state beyond the two
    // providers.
    OrderDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    OrderDetailPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static OrderDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDetailPresenter_Factory(lifecycleProvider, orderServiceImplProvider);
  }

  // Constructs the presenter without injection, so a caller using this directly must set the
  // fields itself.
  public static OrderDetailPresenter newInstance() {
    return new OrderDetailPresenter();
  }
}
