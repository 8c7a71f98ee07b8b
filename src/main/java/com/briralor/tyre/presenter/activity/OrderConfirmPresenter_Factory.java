/*
 * Supplies OrderConfirmPresenter instances for Dagger. get() builds a presenter through the
 * no-argument constructor, then sets the base-class lifecycle provider and the OrderServiceImpl
 * field, each taken from its own Provider. Both writes go through the static helpers of the
 * members injectors, so a presenter built here ends up with the same fields set as one injected
 * later.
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
public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderConfirmPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderConfirmPresenter get() {
    // Each call makes a new presenter, and the two providers are asked again every time.
    OrderConfirmPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    OrderConfirmPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static OrderConfirmPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderConfirmPresenter_Factory(lifecycleProvider, orderServiceImplProvider);
  }

  public static OrderConfirmPresenter newInstance() {
    return new OrderConfirmPresenter();
  }
}
