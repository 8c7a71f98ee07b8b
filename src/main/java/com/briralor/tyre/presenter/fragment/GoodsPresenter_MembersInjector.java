/*
 * Injects dependencies into a GoodsPresenter that was constructed elsewhere. injectMembers sets
 * the lifecycle provider through the base presenter's injector, then the product service, reading
 * each Provider once per call. injectProductServiceImpl is static so GoodsPresenter_Factory can
 * reuse it without holding an instance of this class.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceImplProvider;

  public GoodsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceImplProvider = productServiceImplProvider;
  }

  public static MembersInjector<GoodsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceImplProvider) {
    return new GoodsPresenter_MembersInjector(lifecycleProvider, productServiceImplProvider);
  }

  @Override
  public void injectMembers(GoodsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductServiceImpl(instance, productServiceImplProvider.get());
  }

  /**
   * Writes the field straight on the presenter, so productServiceImpl must stay reachable from
   * this package; calling it again replaces the previous service.
   */
  public static void injectProductServiceImpl(
      GoodsPresenter instance, ProductServiceImpl productServiceImpl) {
    instance.productServiceImpl = productServiceImpl;
  }
}
