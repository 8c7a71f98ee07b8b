/*
 * Injects the product repository into an existing HomeServiceImpl. injectMembers fetches it from
 * the held provider and delegates to the static injectProductRepository, which
 * HomeServiceImpl_Factory also calls after construction.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.ProductRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeServiceImpl_MembersInjector implements MembersInjector<HomeServiceImpl> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public HomeServiceImpl_MembersInjector(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static MembersInjector<HomeServiceImpl> create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new HomeServiceImpl_MembersInjector(productRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeServiceImpl instance) {
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  public static void injectProductRepository(HomeServiceImpl instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
