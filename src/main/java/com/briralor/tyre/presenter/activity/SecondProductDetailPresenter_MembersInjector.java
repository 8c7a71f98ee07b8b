/*
 * Fills the dependencies of an existing SecondProductDetailPresenter. injectMembers reads the
 * lifecycle and ProductServiceImpl providers kept since construction. It passes the first to the
 * base presenter's injector and writes the second into productService. The static
 * injectProductService is the same step that SecondProductDetailPresenter_Factory uses after
 * creating a presenter.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondProductDetailPresenter_MembersInjector implements MembersInjector<SecondProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public SecondProductDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  public static MembersInjector<SecondProductDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new SecondProductDetailPresenter_MembersInjector(lifecycleProvider, productServiceProvider);
  }

  /**
   * Calling this twice on one presenter overwrites both fields with new provider results.
   */
  @Override
  public void injectMembers(SecondProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductService(instance, productServiceProvider.get());
  }

  /**
   * No null check: a null service is stored unchanged.
   */
  public static void injectProductService(SecondProductDetailPresenter instance,
      ProductServiceImpl productService) {
    instance.productService = productService;
  }
}
