/*
 * Fills an existing OrderManagerPresenter with its lifecycle provider and its
 * OrderManagerServiceImpl. injectMembers pulls one value from each provider per call and writes
 * the base-class field first. The static injectOrderService is the single place the orderService
 * field is assigned, and OrderManagerPresenter_Factory calls it too.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderManagerServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderManagerPresenter_MembersInjector implements MembersInjector<OrderManagerPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderManagerServiceImpl> orderServiceProvider;

  public OrderManagerPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderManagerServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static MembersInjector<OrderManagerPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderManagerServiceImpl> orderServiceProvider) {
    return new OrderManagerPresenter_MembersInjector(lifecycleProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderManagerPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

  public static void injectOrderService(OrderManagerPresenter instance,
      OrderManagerServiceImpl orderService) {
    // This is a direct assignment, so orderService must not be private in OrderManagerPresenter. A
    // second call replaces the earlier value.
    instance.orderService = orderService;
  }
}
