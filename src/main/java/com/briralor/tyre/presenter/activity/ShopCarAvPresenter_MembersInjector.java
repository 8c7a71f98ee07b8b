/*
 * Sets the dependencies of a ShopCarAvPresenter built elsewhere. injectMembers reads the lifecycle
 * provider and the ShopCarServiceImpl provider once each and writes the values into the presenter
 * in that order. The factory for the same presenter reuses injectShopCarServiceImpl, so changing
 * how that field is assigned here changes both ways of creating a presenter.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ShopCarServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCarAvPresenter_MembersInjector implements MembersInjector<ShopCarAvPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ShopCarServiceImpl> shopCarServiceImplProvider;

  public ShopCarAvPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.shopCarServiceImplProvider = shopCarServiceImplProvider;
  }

  public static MembersInjector<ShopCarAvPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    return new ShopCarAvPresenter_MembersInjector(lifecycleProvider, shopCarServiceImplProvider);
  }

  /**
   * Each call overwrites both fields with fresh values from the providers.
   */
  @Override
  public void injectMembers(ShopCarAvPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectShopCarServiceImpl(instance, shopCarServiceImplProvider.get());
  }

  /**
   * Because the field is written from outside the presenter, shopCarServiceImpl cannot be private
   * in ShopCarAvPresenter.
   */
  public static void injectShopCarServiceImpl(ShopCarAvPresenter instance,
      ShopCarServiceImpl shopCarServiceImpl) {
    instance.shopCarServiceImpl = shopCarServiceImpl;
  }
}
