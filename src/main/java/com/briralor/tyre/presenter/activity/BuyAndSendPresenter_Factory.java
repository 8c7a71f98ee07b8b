/*
 * Creates BuyAndSendPresenter objects for Dagger by constructing one with no arguments and
 * injecting the base lifecycle provider and a ProductServiceImpl held in its productService field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyAndSendPresenter_Factory implements Factory<BuyAndSendPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public BuyAndSendPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public BuyAndSendPresenter get() {
    BuyAndSendPresenter instance = newInstance();
    // The base-class field is set first, then productService through the static setter on
    // BuyAndSendPresenter_MembersInjector, in the same order as the other presenter factories.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BuyAndSendPresenter_MembersInjector.injectProductService(instance, productServiceProvider.get());
    return instance;
  }

  public static BuyAndSendPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new BuyAndSendPresenter_Factory(lifecycleProvider, productServiceProvider);
  }

  /**
   * Gives an uninjected presenter; both fields remain unset until get() or another injection step
   * fills them.
   */
  public static BuyAndSendPresenter newInstance() {
    return new BuyAndSendPresenter();
  }
}
