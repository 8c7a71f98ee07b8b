/*
 * Sets the injectable fields on an OrderConfirmPresenter that was created elsewhere. injectMembers
 * takes one value from each stored provider and writes the base-class lifecycle provider before
 * the OrderServiceImpl field. OrderConfirmPresenter_Factory.get() also calls the static
 * injectOrderServiceImpl, so that field is assigned in one place for both paths.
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
public final class OrderConfirmPresenter_MembersInjector implements MembersInjector<OrderConfirmPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderConfirmPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<OrderConfirmPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderConfirmPresenter_MembersInjector(lifecycleProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(OrderConfirmPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  public static void injectOrderServiceImpl(OrderConfirmPresenter instance,
      OrderServiceImpl orderServiceImpl) {
    // This is a plain field write from another class in the same package, so orderServiceImpl must
    // not be private. The value is stored as given, without a null check.
    instance.orderServiceImpl = orderServiceImpl;
  }
}
