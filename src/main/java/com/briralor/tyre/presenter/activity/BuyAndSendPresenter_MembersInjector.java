/*
 * Fills the injectable fields of an existing BuyAndSendPresenter for Dagger: the lifecycle
 * provider declared on its base presenter, then its ProductServiceImpl. The constructor and
 * create() only store the two providers. Each injectMembers call reads both providers afresh and
 * writes the base-class member before the subclass field. The static injectProductService can be
 * called on its own to set just that field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAndSendPresenter_MembersInjector
    implements MembersInjector<BuyAndSendPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  public BuyAndSendPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
  }

  public static MembersInjector<BuyAndSendPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider) {
    return new BuyAndSendPresenter_MembersInjector(lifecycleProvider, productServiceProvider);
  }

  @Override
  public void injectMembers(BuyAndSendPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductService(instance, productServiceProvider.get());
  }

  /**
   * Assigns the field directly, so productService must stay visible to this package; a null
   * instance throws NullPointerException, and a null service is stored as given.
   */
  public static void injectProductService(BuyAndSendPresenter instance,
      ProductServiceImpl productService) {
    instance.productService = productService;
  }
}
