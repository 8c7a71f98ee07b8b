/*
 * Delivers WebService by taking a WebServiceImpl from webServiceImplProvider and passing it to
 * WebModules.providerWebService. Both get() and the static proxy end in the same non-null check.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.WebService;
import com.briralor.tyre.service.impl.WebServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModules_ProviderWebServiceFactory implements Factory<WebService> {
  private final WebModules module;

  /**
   * Asked for a value on every get(), never when the factory is built.
   */
  private final Provider<WebServiceImpl> webServiceImplProvider;

  public WebModules_ProviderWebServiceFactory(
      WebModules module, Provider<WebServiceImpl> webServiceImplProvider) {
    this.module = module;
    this.webServiceImplProvider = webServiceImplProvider;
  }

  @Override
  public WebService get() {
    // A null module result becomes a NullPointerException here, so this factory never hands out
    // null.
    return Preconditions.checkNotNull(
        module.providerWebService(webServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the provider; no lookup happens until get().
   */
  public static WebModules_ProviderWebServiceFactory create(
      WebModules module, Provider<WebServiceImpl> webServiceImplProvider) {
    return new WebModules_ProviderWebServiceFactory(module, webServiceImplProvider);
  }

  /** Proxies {@link WebModules#providerWebService(WebServiceImpl)}. */
  public static WebService providerWebService(
      WebModules instance, WebServiceImpl webServiceImpl) {
    // Takes a caller-supplied impl instead of the Provider, under the same null rule.
    return Preconditions.checkNotNull(
        instance.providerWebService(webServiceImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
