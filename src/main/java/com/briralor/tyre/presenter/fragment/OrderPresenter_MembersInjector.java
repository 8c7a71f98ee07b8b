/*
 * Sets the injected fields of an OrderPresenter built elsewhere. injectMembers writes the
 * lifecycle provider through the base presenter's injector, then the orderService field, reading
 * both Providers again on each call. injectOrderService is public and static so
 * OrderPresenter_Factory can reuse it right after constructing a presenter.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPresenter_MembersInjector implements MembersInjector<OrderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public OrderPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static MembersInjector<OrderPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new OrderPresenter_MembersInjector(lifecycleProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

  /**
   * Assigns the field directly, so orderService must not be private; the service is stored
   * unchecked and replaces any earlier value.
   */
  public static void injectOrderService(
      OrderPresenter instance, OrderServiceImpl orderService) {
    instance.orderService = orderService;
  }
}
