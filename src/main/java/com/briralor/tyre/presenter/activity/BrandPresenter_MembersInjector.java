/*
 * Fills the fields of a BrandPresenter that already exists. injectMembers() assigns the lifecycle
 * provider through the base presenter's injector and then the productServiceImpl field, with one
 * provider call each.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandPresenter_MembersInjector implements MembersInjector<BrandPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public BrandPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  public static MembersInjector<BrandPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new BrandPresenter_MembersInjector(lifecycleProvider, productServiceImplProvider);
  }

  @Override
  public void injectMembers(BrandPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    // The subclass field is set after the base field, matching BrandPresenter_Factory.get(), so
    // both routes leave a presenter in the same state.
    injectProductServiceImpl(instance, productServiceImplProvider.get());
  }

  /**
   * Direct assignment with no checks; the factory calls this same method instead of repeating the
   * write.
   */
  public static void injectProductServiceImpl(BrandPresenter instance,
      ProductServiceImpl productServiceImpl) {
    instance.productServiceImpl = productServiceImpl;
  }
}
