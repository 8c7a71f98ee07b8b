/*
 * Produces SecondProductDetailPresenter objects with a product service set. get constructs the
 * presenter with its no-argument constructor and injects the base class's lifecycle provider
 * first. It then calls SecondProductDetailPresenter_MembersInjector.injectProductService to set
 * productService, reading each provider once per presenter.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondProductDetailPresenter_Factory implements Factory<SecondProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Provides the ProductServiceImpl; whether presenters share one instance depends on how this
   * provider is bound.
   */
  private final Provider<ProductServiceImpl> productServiceProvider;

  public SecondProductDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public SecondProductDetailPresenter get() {
    SecondProductDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SecondProductDetailPresenter_MembersInjector.injectProductService(instance, productServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static SecondProductDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new SecondProductDetailPresenter_Factory(lifecycleProvider, productServiceProvider);
  }

  /**
   * Constructs the presenter only; nothing is injected here.
   */
  public static SecondProductDetailPresenter newInstance() {
    return new SecondProductDetailPresenter();
  }
}
