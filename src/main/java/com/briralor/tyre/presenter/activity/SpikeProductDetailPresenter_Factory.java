/*
 * Creates SpikeProductDetailPresenter objects whose only dependencies are the base lifecycle
 * provider and a ProductServiceImpl. get constructs the presenter, sets the lifecycle provider
 * through BasePresenter_MembersInjector, sets productService through
 * SpikeProductDetailPresenter_MembersInjector, and returns it. create only wraps the two
 * providers.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpikeProductDetailPresenter_Factory implements Factory<SpikeProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public SpikeProductDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public SpikeProductDetailPresenter get() {
    // Construction and injection are separate steps, so newInstance can be called on its own; a
    // presenter obtained from newInstance alone has neither dependency set by this code.
    SpikeProductDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SpikeProductDetailPresenter_MembersInjector.injectProductService(instance, productServiceProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them.
   */
  public static SpikeProductDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new SpikeProductDetailPresenter_Factory(lifecycleProvider, productServiceProvider);
  }

  public static SpikeProductDetailPresenter newInstance() {
    return new SpikeProductDetailPresenter();
  }
}
