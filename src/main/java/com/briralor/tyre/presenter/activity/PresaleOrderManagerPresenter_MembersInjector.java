/*
 * Sets the dependencies of a PresaleOrderManagerPresenter that already exists. injectMembers
 * writes the base-class lifecycle provider, then puts an OrderServiceImpl into orderService,
 * fetching one value from each provider for that call. injectOrderService is static, so
 * PresaleOrderManagerPresenter_Factory can reuse it without an injector object.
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
public final class PresaleOrderManagerPresenter_MembersInjector implements MembersInjector<PresaleOrderManagerPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public PresaleOrderManagerPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static MembersInjector<PresaleOrderManagerPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new PresaleOrderManagerPresenter_MembersInjector(lifecycleProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(PresaleOrderManagerPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

  public static void injectOrderService(PresaleOrderManagerPresenter instance,
      OrderServiceImpl orderService) {
    // The field must be accessible from this package, so it cannot be private. Repeated injection
    // overwrites the value, and no null check is made.
    instance.orderService = orderService;
  }
}
