/*
 * Fills the dependencies of a ProductDetailPresenter that was already constructed elsewhere.
 * injectMembers pulls a LifecycleProvider and a ProductServiceImpl from the two providers held
 * since construction. It hands the first to the base presenter's injector, then stores the second
 * in the presenter's own field. The static injectProductServiceImpl can be called on its own to
 * set just that field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public ProductDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  public static MembersInjector<ProductDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new ProductDetailPresenter_MembersInjector(lifecycleProvider, productServiceImplProvider);
  }

  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductServiceImpl(instance, productServiceImplProvider.get());
  }

  public static void injectProductServiceImpl(ProductDetailPresenter instance,
      ProductServiceImpl productServiceImpl) {
    instance.productServiceImpl = productServiceImpl;
  }
}
