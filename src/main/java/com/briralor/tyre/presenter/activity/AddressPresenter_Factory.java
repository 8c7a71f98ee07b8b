/*
 * Creates AddressPresenter objects for Dagger. get() makes a bare presenter with newInstance(),
 * sets its base lifecycle provider and then its AddressServiceImpl field, taking each from a
 * provider saved at construction.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.AddressServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  /**
   * This is read on every get(), so each presenter receives whatever lifecycle provider the bound
   * Provider returns at that moment.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<AddressServiceImpl> addressServiceImplProvider;

  public AddressPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.addressServiceImplProvider = addressServiceImplProvider;
  }

  @Override
  public AddressPresenter get() {
    AddressPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    AddressPresenter_MembersInjector.injectAddressServiceImpl(instance, addressServiceImplProvider.get());
    return instance;
  }

  public static AddressPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    return new AddressPresenter_Factory(lifecycleProvider, addressServiceImplProvider);
  }

  /**
   * Only runs the no-argument constructor; a presenter from here lacks both dependencies until it
   * is injected.
   */
  public static AddressPresenter newInstance() {
    return new AddressPresenter();
  }
}
