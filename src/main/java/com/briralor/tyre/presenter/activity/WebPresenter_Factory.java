/*
 * Builds WebPresenter objects for Dagger. get() calls the no-argument constructor, then fills
 * three fields: the lifecycle provider declared on the base presenter, the web service and the
 * order service. It pulls one value from each held Provider per call. The field writes reuse the
 * static helpers of BasePresenter_MembersInjector and WebPresenter_MembersInjector, so those
 * classes and this one must agree on which fields exist.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.WebServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<WebServiceImpl> webServiceImplProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public WebPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.webServiceImplProvider = webServiceImplProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public WebPresenter get() {
    // Each call builds a new presenter and asks every Provider again; whether the services are
    // shared across presenters depends on how those providers are bound.
    WebPresenter instance = new WebPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    WebPresenter_MembersInjector.injectWebServiceImpl(instance, webServiceImplProvider.get());
    WebPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static WebPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new WebPresenter_Factory(
        lifecycleProvider, webServiceImplProvider, orderServiceImplProvider);
  }

  /**
   * This method writes none of the injected fields, so the caller has to inject them before the
   * presenter can use its services.
   */
  public static WebPresenter newInstance() {
    return new WebPresenter();
  }
}
