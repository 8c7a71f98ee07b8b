/*
 * Creates SecondOrderPresenter objects with an order service attached. get builds the presenter
 * and injects the lifecycle provider through the base presenter's injector. It then injects the
 * OrderServiceImpl through SecondOrderPresenter_MembersInjector.injectOrderService and returns the
 * presenter.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no presenter state: get can be called any number of times, and each call constructs and
 * injects a new presenter.
 */
public final class SecondOrderPresenter_Factory implements Factory<SecondOrderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public SecondOrderPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public SecondOrderPresenter get() {
    SecondOrderPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SecondOrderPresenter_MembersInjector.injectOrderService(instance, orderServiceProvider.get());
    return instance;
  }

  public static SecondOrderPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new SecondOrderPresenter_Factory(lifecycleProvider, orderServiceProvider);
  }

  /**
   * Returns a presenter with orderService and the lifecycle provider not yet set.
   */
  public static SecondOrderPresenter newInstance() {
    return new SecondOrderPresenter();
  }
}
