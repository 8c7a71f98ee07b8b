/*
 * Creates GoodsPresenter instances. get() constructs one with the no-argument constructor, sets
 * the base-class lifecycle provider and then the product service field, taking one value from each
 * Provider per call. The writes go through the static helpers of BasePresenter_MembersInjector and
 * GoodsPresenter_MembersInjector, so this class and GoodsPresenter_MembersInjector set the fields
 * the same way.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public GoodsPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  @Override
  public GoodsPresenter get() {
    GoodsPresenter instance = new GoodsPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    GoodsPresenter_MembersInjector.injectProductServiceImpl(instance, productServiceImplProvider.get());
    return instance;
  }

  public static GoodsPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new GoodsPresenter_Factory(lifecycleProvider, productServiceImplProvider);
  }

  /**
   * Skips every injection step; the lifecycle provider and product service are not written by this
   * method.
   */
  public static GoodsPresenter newInstance() {
    return new GoodsPresenter();
  }
}
