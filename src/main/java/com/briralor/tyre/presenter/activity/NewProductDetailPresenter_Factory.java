/*
 * Supplies new NewProductDetailPresenter objects for Dagger. get() constructs one with the
 * no-argument constructor, passes the lifecycle provider's value to the base presenter's injector,
 * then sets productService through NewProductDetailPresenter_MembersInjector. The providers are
 * captured in the constructor and queried once each per get() call, so every call returns a new
 * presenter even when the services are shared.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProductDetailPresenter_Factory implements Factory<NewProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public NewProductDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public NewProductDetailPresenter get() {
    // Because fields are injected afterwards, NewProductDetailPresenter's constructor cannot use
    // productService.
    NewProductDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    NewProductDetailPresenter_MembersInjector.injectProductService(instance, productServiceProvider.get());
    return instance;
  }

  public static NewProductDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new NewProductDetailPresenter_Factory(lifecycleProvider, productServiceProvider);
  }

  public static NewProductDetailPresenter newInstance() {
    return new NewProductDetailPresenter();
  }
}
