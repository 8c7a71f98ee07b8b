/*
 * Produces AddressEditPresenter objects for Dagger by constructing an empty presenter and then
 * injecting two dependencies taken from the providers passed to create(): the lifecycle provider
 * stored by the base presenter and the AddressServiceImpl field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.AddressServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressEditPresenter_Factory implements Factory<AddressEditPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<AddressServiceImpl> addressServiceImplProvider;

  public AddressEditPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.addressServiceImplProvider = addressServiceImplProvider;
  }

  @Override
  public AddressEditPresenter get() {
    AddressEditPresenter instance = newInstance();
    // Injection order mirrors AddressEditPresenter_MembersInjector.injectMembers, base class
    // first. Neither provider is read until get() runs, so building the factory does not touch the
    // dependencies themselves.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    AddressEditPresenter_MembersInjector.injectAddressServiceImpl(instance, addressServiceImplProvider.get());
    return instance;
  }

  public static AddressEditPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    return new AddressEditPresenter_Factory(lifecycleProvider, addressServiceImplProvider);
  }

  public static AddressEditPresenter newInstance() {
    return new AddressEditPresenter();
  }
}
