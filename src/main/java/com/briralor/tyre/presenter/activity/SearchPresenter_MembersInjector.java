/*
 * Fills in the dependencies of a SearchPresenter that was built somewhere else. The constructor
 * keeps two providers, and injectMembers reads both. It passes the lifecycle provider to the base
 * presenter's injector first and then stores the ProductServiceImpl in productServiceImpl.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public SearchPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  /**
   * Only stores the providers; nothing is read until injectMembers runs.
   */
  public static MembersInjector<SearchPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new SearchPresenter_MembersInjector(lifecycleProvider, productServiceImplProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductServiceImpl(instance, productServiceImplProvider.get());
  }

  /**
   * Direct assignment with no checks, reused by SearchPresenter_Factory, so the productServiceImpl
   * field has to stay reachable from this package.
   */
  public static void injectProductServiceImpl(SearchPresenter instance,
      ProductServiceImpl productServiceImpl) {
    instance.productServiceImpl = productServiceImpl;
  }
}
