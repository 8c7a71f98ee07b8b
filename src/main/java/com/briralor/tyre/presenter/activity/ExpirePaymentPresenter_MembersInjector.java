/*
 * Injects an existing ExpirePaymentPresenter with the lifecycle provider kept by its base
 * presenter and with an OrderServiceImpl for its own orderService field. The injector stores the
 * two providers and reads each once per injectMembers call, setting the base member first.
 * injectOrderService is static so that ExpirePaymentPresenter_Factory can assign the same field
 * after constructing a presenter.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpirePaymentPresenter_MembersInjector
    implements MembersInjector<ExpirePaymentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public ExpirePaymentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static MembersInjector<ExpirePaymentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new ExpirePaymentPresenter_MembersInjector(lifecycleProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(ExpirePaymentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private; a null instance throws
   * NullPointerException.
   */
  public static void injectOrderService(ExpirePaymentPresenter instance,
      OrderServiceImpl orderService) {
    instance.orderService = orderService;
  }
}
