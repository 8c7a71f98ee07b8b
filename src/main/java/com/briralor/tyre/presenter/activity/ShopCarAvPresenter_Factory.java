/*
 * Creates ShopCarAvPresenter instances. Each get builds a presenter through newInstance, then
 * fills the inherited lifecycle provider and the shopCarServiceImpl field from the two providers
 * held since construction. The providers are only read inside get, so constructing the factory or
 * calling create resolves no dependency.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ShopCarServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCarAvPresenter_Factory implements Factory<ShopCarAvPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ShopCarServiceImpl> shopCarServiceImplProvider;

  public ShopCarAvPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.shopCarServiceImplProvider = shopCarServiceImplProvider;
  }

  @Override
  public ShopCarAvPresenter get() {
    ShopCarAvPresenter instance = newInstance();
    // The base-class field is set before the subclass field, matching the order used by
    // ShopCarAvPresenter_MembersInjector.injectMembers.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    ShopCarAvPresenter_MembersInjector.injectShopCarServiceImpl(instance, shopCarServiceImplProvider.get());
    return instance;
  }

  public static ShopCarAvPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    return new ShopCarAvPresenter_Factory(lifecycleProvider, shopCarServiceImplProvider);
  }

  /**
   * Returns a presenter with neither dependency assigned by this code.
   */
  public static ShopCarAvPresenter newInstance() {
    return new ShopCarAvPresenter();
  }
}
