/*
 * Supplies new ExpirePaymentPresenter objects for Dagger, each built with the no-argument
 * constructor and then given the base presenter's lifecycle provider and an OrderServiceImpl. The
 * order service is set through ExpirePaymentPresenter_MembersInjector.injectOrderService, so that
 * field is written in a single place. Neither provider is consulted until get() runs, and each
 * get() reads both again.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpirePaymentPresenter_Factory implements Factory<ExpirePaymentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public ExpirePaymentPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public ExpirePaymentPresenter get() {
    ExpirePaymentPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    ExpirePaymentPresenter_MembersInjector.injectOrderService(instance, orderServiceProvider.get());
    return instance;
  }

  public static ExpirePaymentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new ExpirePaymentPresenter_Factory(lifecycleProvider, orderServiceProvider);
  }

  /**
   * Bare constructor call; the returned presenter has neither dependency set.
   */
  public static ExpirePaymentPresenter newInstance() {
    return new ExpirePaymentPresenter();
  }
}
