/*
 * Creates OrderPresenter instances. get() constructs one with the no-argument constructor, sets
 * the lifecycle provider through BasePresenter_MembersInjector, then the orderService field
 * through OrderPresenter_MembersInjector. It takes one value from each Provider per call.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public OrderPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderPresenter get() {
    // Base-class injection comes before the order service, the same order injectMembers uses, so a
    // presenter from either path is set up identically.
    OrderPresenter instance = new OrderPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    OrderPresenter_MembersInjector.injectOrderService(instance, orderServiceProvider.get());
    return instance;
  }

  public static OrderPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new OrderPresenter_Factory(lifecycleProvider, orderServiceProvider);
  }

  /**
   * Returns the presenter with neither field written by this method.
   */
  public static OrderPresenter newInstance() {
    return new OrderPresenter();
  }
}
