/*
 * Builds SecondProductListPresenter objects for Dagger. Each get call constructs a fresh presenter
 * with the no-argument constructor and then fills its three dependencies from the stored
 * providers. The lifecycle provider goes in first, through the base presenter's injector. The
 * product and order services follow, through SecondProductListPresenter_MembersInjector's static
 * setters, so base-class wiring always comes before the subclass fields.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondProductListPresenter_Factory implements Factory<SecondProductListPresenter> {
  /**
   * The providers are only held here and are read inside get, so building the factory resolves no
   * dependency.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public SecondProductListPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public SecondProductListPresenter get() {
    // The constructor takes no arguments, so every dependency arrives by field assignment
    // afterwards; the presenter is returned only once all three assignments have run.
    SecondProductListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SecondProductListPresenter_MembersInjector.injectProductService(instance, productServiceProvider.get());
    SecondProductListPresenter_MembersInjector.injectOrderService(instance, orderServiceProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor; it stores the three providers and calls none of them.
   */
  public static SecondProductListPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new SecondProductListPresenter_Factory(lifecycleProvider, productServiceProvider, orderServiceProvider);
  }

  /**
   * Sets none of the injected fields itself; get relies on the following lines for that.
   */
  public static SecondProductListPresenter newInstance() {
    return new SecondProductListPresenter();
  }
}
