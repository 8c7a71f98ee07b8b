/*
 * Injects a PresalePresenter built elsewhere, writing the base-class lifecycle provider before
 * productService. Each injectMembers call reads each provider once. PresalePresenter_Factory also
 * calls the static injectProductService, so construction and later injection share that single
 * field write.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresalePresenter_MembersInjector implements MembersInjector<PresalePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public PresalePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  public static MembersInjector<PresalePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new PresalePresenter_MembersInjector(lifecycleProvider, productServiceProvider);
  }

  @Override
  public void injectMembers(PresalePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductService(instance, productServiceProvider.get());
  }

  public static void injectProductService(PresalePresenter instance,
      ProductServiceImpl productService) {
    // This works only while productService is non-private in PresalePresenter. The argument is
    // stored as given and replaces any earlier value.
    instance.productService = productService;
  }
}
