/*
 * Creates ProductServiceImpl objects for Dagger. Each is made with the no-argument constructor,
 * then its product repository is set through ProductServiceImpl_MembersInjector. It takes the same
 * ProductRepository type that HomeServiceImpl uses.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductServiceImpl_Factory implements Factory<ProductServiceImpl> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductServiceImpl_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductServiceImpl get() {
    ProductServiceImpl instance = newInstance();
    ProductServiceImpl_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
    return instance;
  }

  public static ProductServiceImpl_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductServiceImpl_Factory(productRepositoryProvider);
  }

  public static ProductServiceImpl newInstance() {
    return new ProductServiceImpl();
  }
}
