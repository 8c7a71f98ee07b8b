/*
 * Creates HomeServiceImpl objects for Dagger. Each is made with the no-argument constructor, then
 * its product repository is set via HomeServiceImpl_MembersInjector, the same write used for
 * field-only injection.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeServiceImpl_Factory implements Factory<HomeServiceImpl> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public HomeServiceImpl_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public HomeServiceImpl get() {
    HomeServiceImpl instance = newInstance();
    HomeServiceImpl_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
    return instance;
  }

  public static HomeServiceImpl_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new HomeServiceImpl_Factory(productRepositoryProvider);
  }

  public static HomeServiceImpl newInstance() {
    return new HomeServiceImpl();
  }
}
