/*
 * Creates SearchDefaultPresenter objects with their base lifecycle provider and product service in
 * place. get builds the presenter with the no-argument constructor. It then injects the base
 * class's member before the presenter's own service field, delegating the latter to
 * SearchDefaultPresenter_MembersInjector.injectService.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDefaultPresenter_Factory implements Factory<SearchDefaultPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Supplies the ProductServiceImpl that ends up in the presenter's service field.
   */
  private final Provider<ProductServiceImpl> serviceProvider;

  public SearchDefaultPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchDefaultPresenter get() {
    SearchDefaultPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SearchDefaultPresenter_MembersInjector.injectService(instance, serviceProvider.get());
    return instance;
  }

  public static SearchDefaultPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> serviceProvider) {
    return new SearchDefaultPresenter_Factory(lifecycleProvider, serviceProvider);
  }

  /**
   * Constructs without injection, for callers that set the fields later.
   */
  public static SearchDefaultPresenter newInstance() {
    return new SearchDefaultPresenter();
  }
}
