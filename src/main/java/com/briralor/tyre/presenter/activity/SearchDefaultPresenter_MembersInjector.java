/*
 * Completes an existing SearchDefaultPresenter by filling in its dependencies. injectMembers asks
 * each stored provider for a value. It lets the base presenter's injector set the lifecycle
 * provider, then assigns the ProductServiceImpl to the presenter's service field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDefaultPresenter_MembersInjector implements MembersInjector<SearchDefaultPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> serviceProvider;

  public SearchDefaultPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SearchDefaultPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> serviceProvider) {
    return new SearchDefaultPresenter_MembersInjector(lifecycleProvider, serviceProvider);
  }

  /**
   * Calling this again replaces both values with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(SearchDefaultPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Shared with SearchDefaultPresenter_Factory; service needs at least package access for this
   * assignment to compile.
   */
  public static void injectService(SearchDefaultPresenter instance, ProductServiceImpl service) {
    instance.service = service;
  }
}
