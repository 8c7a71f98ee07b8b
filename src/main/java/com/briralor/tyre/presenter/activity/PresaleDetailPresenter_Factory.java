/*
 * Supplies PresaleDetailPresenter objects to Dagger with two dependencies set: the base-class
 * lifecycle provider, and a ProductServiceImpl in productService. get() creates the presenter,
 * then delegates each field write to the static helper of the matching members injector. Each
 * provider is read once during that call.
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
public final class PresaleDetailPresenter_Factory implements Factory<PresaleDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public PresaleDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public PresaleDetailPresenter get() {
    // Every get() call makes a separate presenter.
    PresaleDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    PresaleDetailPresenter_MembersInjector.injectProductService(instance, productServiceProvider.get());
    return instance;
  }

  public static PresaleDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new PresaleDetailPresenter_Factory(lifecycleProvider, productServiceProvider);
  }

  // Constructs the presenter but sets none of its injected fields.
  public static PresaleDetailPresenter newInstance() {
    return new PresaleDetailPresenter();
  }
}
