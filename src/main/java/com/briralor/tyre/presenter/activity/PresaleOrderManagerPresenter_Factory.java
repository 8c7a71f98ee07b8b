/*
 * Creates PresaleOrderManagerPresenter instances for Dagger, with the lifecycle provider and an
 * OrderServiceImpl in the orderService field. get() sets orderService after the base-class
 * lifecycle provider, using the static helper in PresaleOrderManagerPresenter_MembersInjector so
 * the assignment is not written twice.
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
public final class PresaleOrderManagerPresenter_Factory implements Factory<PresaleOrderManagerPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public PresaleOrderManagerPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public PresaleOrderManagerPresenter get() {
    // Makes a new presenter per call; both providers are read again each time rather than cached
    // here.
    PresaleOrderManagerPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    PresaleOrderManagerPresenter_MembersInjector.injectOrderService(instance, orderServiceProvider.get());
    return instance;
  }

  public static PresaleOrderManagerPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new PresaleOrderManagerPresenter_Factory(lifecycleProvider, orderServiceProvider);
  }

  // Constructs the presenter without setting any injected field.
  public static PresaleOrderManagerPresenter newInstance() {
    return new PresaleOrderManagerPresenter();
  }
}
