/*
 * Builds ShopCarPresenter objects for Dagger. The no-argument constructor makes the presenter
 * first. Then the base-class lifecycle provider is set through BasePresenter_MembersInjector, and
 * the cart service is set through ShopCarPresenter_MembersInjector. Both values come from the two
 * providers held here, and each get call asks both providers again, so whether presenters share
 * these objects depends on the providers passed to create.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.ShopCarServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCarPresenter_Factory implements Factory<ShopCarPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<ShopCarServiceImpl> shopCarServiceImplProvider;

  public ShopCarPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.shopCarServiceImplProvider = shopCarServiceImplProvider;
  }

  @Override
  public ShopCarPresenter get() {
    ShopCarPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    ShopCarPresenter_MembersInjector.injectShopCarServiceImpl(instance, shopCarServiceImplProvider.get());
    return instance;
  }

  public static ShopCarPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<ShopCarServiceImpl> shopCarServiceImplProvider) {
    return new ShopCarPresenter_Factory(lifecycleProvider, shopCarServiceImplProvider);
  }

  public static ShopCarPresenter newInstance() {
    return new ShopCarPresenter();
  }
}
