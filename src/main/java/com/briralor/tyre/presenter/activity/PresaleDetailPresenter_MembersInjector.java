/*
 * Injects a PresaleDetailPresenter that was created outside the factory. injectMembers reads the
 * lifecycle provider and the ProductServiceImpl from the stored providers and writes the
 * base-class field first. PresaleDetailPresenter_Factory also calls the static
 * injectProductService, so the productService assignment exists only here.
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
public final class PresaleDetailPresenter_MembersInjector implements MembersInjector<PresaleDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public PresaleDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  public static MembersInjector<PresaleDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new PresaleDetailPresenter_MembersInjector(lifecycleProvider, productServiceProvider);
  }

  @Override
  public void injectMembers(PresaleDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductService(instance, productServiceProvider.get());
  }

  public static void injectProductService(PresaleDetailPresenter instance,
      ProductServiceImpl productService) {
    // This is a direct field write, so productService must be non-private for this class to reach
    // it. Any earlier value is replaced, and a null argument is stored as it is.
    instance.productService = productService;
  }
}
