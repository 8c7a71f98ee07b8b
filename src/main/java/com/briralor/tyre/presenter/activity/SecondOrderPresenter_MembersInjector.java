/*
 * Sets the dependencies of a SecondOrderPresenter built elsewhere. The two providers given to the
 * constructor are read on each injectMembers call. The lifecycle provider goes to the base
 * presenter's injector and the OrderServiceImpl goes into the orderService field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondOrderPresenter_MembersInjector implements MembersInjector<SecondOrderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public SecondOrderPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Wraps the providers without reading them.
   */
  public static MembersInjector<SecondOrderPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new SecondOrderPresenter_MembersInjector(lifecycleProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(SecondOrderPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

  /**
   * Used by both injectMembers and SecondOrderPresenter_Factory. Because the field is written
   * directly, orderService cannot be made private without breaking both.
   */
  public static void injectOrderService(SecondOrderPresenter instance,
      OrderServiceImpl orderService) {
    instance.orderService = orderService;
  }
}
