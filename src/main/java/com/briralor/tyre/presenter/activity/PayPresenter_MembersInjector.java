/*
 * Injects a PayPresenter that has already been built. injectMembers asks each stored provider for
 * a value and assigns the base-class lifecycle provider before orderServiceImpl.
 * PayPresenter_Factory also calls the static injectOrderServiceImpl, so construction and injection
 * share this one field write.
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
public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public PayPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new PayPresenter_MembersInjector(lifecycleProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  // Can be called without an injector instance, as the factory does. It requires orderServiceImpl
  // to be visible from this package, and it stores the argument without checking for null.
  public static void injectOrderServiceImpl(PayPresenter instance,
      OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
