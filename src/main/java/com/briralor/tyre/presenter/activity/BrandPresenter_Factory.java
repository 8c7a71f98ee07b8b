/*
 * Builds BrandPresenter objects for Dagger. get() creates the presenter, injects the base
 * lifecycle provider, then stores a ProductServiceImpl from the second provider in
 * productServiceImpl.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandPresenter_Factory implements Factory<BrandPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public BrandPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    // The providers are only stored here; nothing is fetched from them until get(), so
    // constructing the factory has no effect on the dependencies.
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  @Override
  public BrandPresenter get() {
    BrandPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BrandPresenter_MembersInjector.injectProductServiceImpl(instance, productServiceImplProvider.get());
    return instance;
  }

  public static BrandPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new BrandPresenter_Factory(lifecycleProvider, productServiceImplProvider);
  }

  /**
   * Exposed separately so callers can construct a presenter without injection; its fields stay
   * unset until BrandPresenter_MembersInjector or get() fills them.
   */
  public static BrandPresenter newInstance() {
    return new BrandPresenter();
  }
}
