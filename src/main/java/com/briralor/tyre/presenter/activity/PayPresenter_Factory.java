/*
 * Builds PayPresenter instances. get() constructs one with no arguments, then injects a lifecycle
 * provider into the base-class field and an OrderServiceImpl into orderServiceImpl. The values
 * come from the providers handed to create() or the constructor, and they are fetched anew on each
 * get() call.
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
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public PayPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public PayPresenter get() {
    PayPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    PayPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static PayPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new PayPresenter_Factory(lifecycleProvider, orderServiceImplProvider);
  }

  // This method sets neither dependency on the presenter it returns; get() is the path that also
  // injects them.
  public static PayPresenter newInstance() {
    return new PayPresenter();
  }
}
