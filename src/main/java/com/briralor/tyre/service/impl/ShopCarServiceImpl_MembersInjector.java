/*
 * Sets the cart repository on an existing ShopCarServiceImpl. injectMembers takes it from the held
 * provider. The static injectShopCarRepository is the single field write, shared with
 * ShopCarServiceImpl_Factory.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.ShopCarRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCarServiceImpl_MembersInjector implements MembersInjector<ShopCarServiceImpl> {
  private final Provider<ShopCarRepository> shopCarRepositoryProvider;

  public ShopCarServiceImpl_MembersInjector(
      Provider<ShopCarRepository> shopCarRepositoryProvider) {
    this.shopCarRepositoryProvider = shopCarRepositoryProvider;
  }

  public static MembersInjector<ShopCarServiceImpl> create(
      Provider<ShopCarRepository> shopCarRepositoryProvider) {
    return new ShopCarServiceImpl_MembersInjector(shopCarRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopCarServiceImpl instance) {
    injectShopCarRepository(instance, shopCarRepositoryProvider.get());
  }

  public static void injectShopCarRepository(ShopCarServiceImpl instance,
      ShopCarRepository shopCarRepository) {
    instance.shopCarRepository = shopCarRepository;
  }
}
