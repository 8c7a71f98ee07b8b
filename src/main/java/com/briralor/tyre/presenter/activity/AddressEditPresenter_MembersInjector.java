/*
 * Injects an already constructed AddressEditPresenter. injectMembers() reads the lifecycle
 * provider and the AddressServiceImpl from its providers and assigns them, the base presenter
 * field first, then the subclass field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.AddressServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditPresenter_MembersInjector implements MembersInjector<AddressEditPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<AddressServiceImpl> addressServiceImplProvider;

  public AddressEditPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.addressServiceImplProvider = addressServiceImplProvider;
  }

  public static MembersInjector<AddressEditPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    return new AddressEditPresenter_MembersInjector(lifecycleProvider, addressServiceImplProvider);
  }

  @Override
  public void injectMembers(AddressEditPresenter instance) {
    // Each call queries both providers afresh; whether the presenter then holds the same objects
    // as before depends only on those providers.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectAddressServiceImpl(instance, addressServiceImplProvider.get());
  }

  /**
   * This is static so that AddressEditPresenter_Factory.get() can share it. It assigns the
   * package-visible field without a null check, so a null service is stored as is.
   */
  public static void injectAddressServiceImpl(AddressEditPresenter instance,
      AddressServiceImpl addressServiceImpl) {
    instance.addressServiceImpl = addressServiceImpl;
  }
}
