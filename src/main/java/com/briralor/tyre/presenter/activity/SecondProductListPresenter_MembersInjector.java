/*
 * Fills the dependency fields of a SecondProductListPresenter that already exists, rather than
 * creating one. injectMembers takes one value from each of the three providers per call and writes
 * them in a fixed order: the base lifecycle provider, then the product service, then the order
 * service. The static inject methods are the same setters the factory calls, so both paths assign
 * the fields identically.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.ProductServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondProductListPresenter_MembersInjector implements MembersInjector<SecondProductListPresenter> {
  /**
   * Read on each injectMembers call, so each call fetches the providers' current values.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ProductServiceImpl> productServiceProvider;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public SecondProductListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.productServiceProvider = productServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static MembersInjector<SecondProductListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ProductServiceImpl> productServiceProvider,
      Provider<OrderServiceImpl> orderServiceProvider) {
    return new SecondProductListPresenter_MembersInjector(lifecycleProvider, productServiceProvider, orderServiceProvider);
  }

  /**
   * Calling this again on the same presenter overwrites all three fields with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(SecondProductListPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
  }

  /**
   * Writes the field directly from another class, so productService in SecondProductListPresenter
   * cannot be private; the argument is stored without a null check.
   */
  public static void injectProductService(SecondProductListPresenter instance,
      ProductServiceImpl productService) {
    instance.productService = productService;
  }

  /**
   * Same direct assignment as injectProductService, applied to orderService; the factory calls it
   * right after the product service.
   */
  public static void injectOrderService(SecondProductListPresenter instance,
      OrderServiceImpl orderService) {
    instance.orderService = orderService;
  }
}
