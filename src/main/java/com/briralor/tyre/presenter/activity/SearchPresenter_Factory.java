/*
 * Builds SearchPresenter objects with their dependencies set. get constructs the presenter and
 * hands the lifecycle provider to the base presenter's injector. It then hands the
 * ProductServiceImpl to SearchPresenter_MembersInjector.injectProductServiceImpl, reading each
 * provider once per call.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public SearchPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SearchPresenter_MembersInjector.injectProductServiceImpl(instance, productServiceImplProvider.get());
    return instance;
  }

  public static SearchPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new SearchPresenter_Factory(lifecycleProvider, productServiceImplProvider);
  }

  /**
   * Skips injection entirely, so the returned presenter has unset fields; only get fills them.
   */
  public static SearchPresenter newInstance() {
    return new SearchPresenter();
  }
}
