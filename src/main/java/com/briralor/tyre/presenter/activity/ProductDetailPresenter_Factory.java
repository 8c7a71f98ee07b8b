/*
 * Supplies ProductDetailPresenter instances. get() makes a presenter with the no-argument
 * constructor and injects two values: a lifecycle provider into the base class, and a
 * ProductServiceImpl into productServiceImpl. The second goes through the static helper in
 * ProductDetailPresenter_MembersInjector, and each value is read from its provider during that
 * get() call.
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
public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public ProductDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // Returns a distinct presenter every time; this class holds no state other than the two
    // providers.
    ProductDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    ProductDetailPresenter_MembersInjector.injectProductServiceImpl(instance, productServiceImplProvider.get());
    return instance;
  }

  public static ProductDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new ProductDetailPresenter_Factory(lifecycleProvider, productServiceImplProvider);
  }

  // Plain construction; none of the injected fields is set here.
  public static ProductDetailPresenter newInstance() {
    return new ProductDetailPresenter();
  }
}
