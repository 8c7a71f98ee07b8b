/*
 * Injects the product repository into an existing ProductServiceImpl. injectMembers reads it from
 * the held provider and delegates to the static injectProductRepository, which
 * ProductServiceImpl_Factory also calls.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.ProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductServiceImpl_MembersInjector implements MembersInjector<ProductServiceImpl> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductServiceImpl_MembersInjector(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static MembersInjector<ProductServiceImpl> create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductServiceImpl_MembersInjector(productRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductServiceImpl instance) {
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  public static void injectProductRepository(ProductServiceImpl instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
