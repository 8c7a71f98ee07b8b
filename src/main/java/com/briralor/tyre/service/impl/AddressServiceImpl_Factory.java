/*
 * Supplies AddressServiceImpl objects to Dagger. It constructs each one with the no-argument
 * constructor, then sets its address repository through AddressServiceImpl_MembersInjector. get
 * returns a new service on every call.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressServiceImpl_Factory implements Factory<AddressServiceImpl> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public AddressServiceImpl_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddressServiceImpl get() {
    AddressServiceImpl instance = newInstance();
    AddressServiceImpl_MembersInjector.injectAddressRepository(instance, addressRepositoryProvider.get());
    return instance;
  }

  public static AddressServiceImpl_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new AddressServiceImpl_Factory(addressRepositoryProvider);
  }

  public static AddressServiceImpl newInstance() {
    return new AddressServiceImpl();
  }
}
