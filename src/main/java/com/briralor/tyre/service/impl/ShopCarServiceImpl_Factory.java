/*
 * Creates ShopCarServiceImpl objects for Dagger. Each is constructed bare, then its cart
 * repository is set via ShopCarServiceImpl_MembersInjector. ShopCarPresenter_Factory consumes
 * these services through its own provider.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.ShopCarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCarServiceImpl_Factory implements Factory<ShopCarServiceImpl> {
  private final Provider<ShopCarRepository> shopCarRepositoryProvider;

  public ShopCarServiceImpl_Factory(Provider<ShopCarRepository> shopCarRepositoryProvider) {
    this.shopCarRepositoryProvider = shopCarRepositoryProvider;
  }

  @Override
  public ShopCarServiceImpl get() {
    ShopCarServiceImpl instance = newInstance();
    ShopCarServiceImpl_MembersInjector.injectShopCarRepository(instance, shopCarRepositoryProvider.get());
    return instance;
  }

  public static ShopCarServiceImpl_Factory create(
      Provider<ShopCarRepository> shopCarRepositoryProvider) {
    return new ShopCarServiceImpl_Factory(shopCarRepositoryProvider);
  }

  public static ShopCarServiceImpl newInstance() {
    return new ShopCarServiceImpl();
  }
}
