/*
 * Produces PresalePresenter objects. get() constructs one, sets the lifecycle provider on its base
 * class, then sets productService to a ProductServiceImpl. Both values are drawn from the
 * providers at that moment, and the assignments go through the static helpers of the members
 * injectors.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresalePresenter_Factory implements Factory<PresalePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public PresalePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public PresalePresenter get() {
    // No instance is reused between calls.
    PresalePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    PresalePresenter_MembersInjector.injectProductService(instance, productServiceProvider.get());
    return instance;
  }

  // Static way to pair the two providers; it returns a new factory on every call.
  public static PresalePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new PresalePresenter_Factory(lifecycleProvider, productServiceProvider);
  }

  public static PresalePresenter newInstance() {
    return new PresalePresenter();
  }
}
