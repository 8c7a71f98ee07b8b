/*
 * Fills the injectable fields of a ShopCarPresenter that already exists. injectMembers sets the
 * lifecycle provider through the base-class injector, then the cart service. The static
 * injectShopCarServiceImpl does the plain field write, and ShopCarPresenter_Factory calls it too,
 * so both ways of building a presenter set that field the same way.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ShopCarServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCarPresenter_MembersInjector implements MembersInjector<ShopCarPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ShopCarServiceImpl> shopCarServiceImplProvider;

  public ShopCarPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.shopCarServiceImplProvider = shopCarServiceImplProvider;
  }

  public static MembersInjector<ShopCarPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    return new ShopCarPresenter_MembersInjector(lifecycleProvider, shopCarServiceImplProvider);
  }

  @Override
  public void injectMembers(ShopCarPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectShopCarServiceImpl(instance, shopCarServiceImplProvider.get());
  }

  public static void injectShopCarServiceImpl(ShopCarPresenter instance,
      ShopCarServiceImpl shopCarServiceImpl) {
    instance.shopCarServiceImpl = shopCarServiceImpl;
  }
}
