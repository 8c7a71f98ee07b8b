/*
 * Injects an existing NewProductDetailPresenter with its base presenter's lifecycle provider and
 * then a ProductServiceImpl for productService. The constructor and create() only record the
 * providers, and each injectMembers call reads them again. NewProductDetailPresenter_Factory uses
 * the same static injectProductService. BuyAndSendPresenter_MembersInjector sets a field of the
 * same name and type on a different presenter in the same way.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProductDetailPresenter_MembersInjector
    implements MembersInjector<NewProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public NewProductDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  public static MembersInjector<NewProductDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new NewProductDetailPresenter_MembersInjector(lifecycleProvider, productServiceProvider);
  }

  @Override
  public void injectMembers(NewProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductService(instance, productServiceProvider.get());
  }

  /**
   * Direct assignment needs package access to the field; a null instance throws
   * NullPointerException.
   */
  public static void injectProductService(NewProductDetailPresenter instance,
      ProductServiceImpl productService) {
    instance.productService = productService;
  }
}
