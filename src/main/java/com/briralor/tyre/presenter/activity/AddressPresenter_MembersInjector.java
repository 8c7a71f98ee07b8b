/*
 * Completes an AddressPresenter that was built outside this class. injectMembers() takes one value
 * from each stored provider and assigns the base lifecycle provider before the addressServiceImpl
 * field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.AddressServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<AddressServiceImpl> addressServiceImplProvider;

  public AddressPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.addressServiceImplProvider = addressServiceImplProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers() and not
   * on this concrete class.
   */
  public static MembersInjector<AddressPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<AddressServiceImpl> addressServiceImplProvider) {
    return new AddressPresenter_MembersInjector(lifecycleProvider, addressServiceImplProvider);
  }

  @Override
  public void injectMembers(AddressPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectAddressServiceImpl(instance, addressServiceImplProvider.get());
  }

  /**
   * This plain field write is shared with AddressPresenter_Factory. Null is stored unchanged, and
   * the field must stay visible within the package for this to compile.
   */
  public static void injectAddressServiceImpl(AddressPresenter instance,
      AddressServiceImpl addressServiceImpl) {
    instance.addressServiceImpl = addressServiceImpl;
  }
}
