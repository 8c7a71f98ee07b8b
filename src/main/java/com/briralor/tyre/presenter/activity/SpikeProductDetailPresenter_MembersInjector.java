/*
 * Assigns the two dependencies of a SpikeProductDetailPresenter that was constructed elsewhere.
 * injectMembers reads each provider once and writes the lifecycle provider before productService.
 * The static injectProductService is the setter the matching factory also calls, which keeps both
 * ways of obtaining a presenter consistent.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpikeProductDetailPresenter_MembersInjector implements MembersInjector<SpikeProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public SpikeProductDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  public static MembersInjector<SpikeProductDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new SpikeProductDetailPresenter_MembersInjector(lifecycleProvider, productServiceProvider);
  }

  /**
   * Each call replaces both fields with the providers' current results.
   */
  @Override
  public void injectMembers(SpikeProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductService(instance, productServiceProvider.get());
  }

  /**
   * Direct field write, so productService in SpikeProductDetailPresenter must be visible to this
   * package; no null check is made.
   */
  public static void injectProductService(SpikeProductDetailPresenter instance,
      ProductServiceImpl productService) {
    instance.productService = productService;
  }
}
