/*
 * Produces OrderManagerPresenter instances for Dagger. The service provider here yields
 * OrderManagerServiceImpl, which get() places in the presenter's orderService field after
 * BasePresenter_MembersInjector has set the lifecycle provider. create() is the static entry point
 * that pairs the two providers into a factory.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderManagerServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderManagerPresenter_Factory implements Factory<OrderManagerPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderManagerServiceImpl> orderServiceProvider;

  public OrderManagerPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderManagerServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderManagerPresenter get() {
    // Makes a fresh object on every call; this class does no caching.
    OrderManagerPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    // Goes through OrderManagerPresenter_MembersInjector so the orderService assignment is written
    // once, for both construction and later injection.
    OrderManagerPresenter_MembersInjector.injectOrderService(instance, orderServiceProvider.get());
    return instance;
  }

  public static OrderManagerPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderManagerServiceImpl> orderServiceProvider) {
    return new OrderManagerPresenter_Factory(lifecycleProvider, orderServiceProvider);
  }

  public static OrderManagerPresenter newInstance() {
    return new OrderManagerPresenter();
  }
}
