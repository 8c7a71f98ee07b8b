/*
 * Fills the injectable fields of a WebPresenter that is already constructed. injectMembers writes
 * the base-class lifecycle provider first, then the web and order service fields, taking each
 * value fresh from its Provider. WebPresenter_Factory also calls the static inject methods after
 * it constructs a presenter, so both paths write the same fields in the same order.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.WebServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPresenter_MembersInjector implements MembersInjector<WebPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<WebServiceImpl> webServiceImplProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public WebPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.webServiceImplProvider = webServiceImplProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<WebPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new WebPresenter_MembersInjector(
        lifecycleProvider, webServiceImplProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(WebPresenter instance) {
    // No value is checked for null; whatever a Provider returns is stored as is, and a null
    // Provider field fails here with a NullPointerException.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectWebServiceImpl(instance, webServiceImplProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, which needs webServiceImpl to be visible in this package rather
   * than private; any earlier value is overwritten.
   */
  public static void injectWebServiceImpl(
      WebPresenter instance, WebServiceImpl webServiceImpl) {
    instance.webServiceImpl = webServiceImpl;
  }

  public static void injectOrderServiceImpl(
      WebPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
