/*
 * Sets the address repository on an AddressServiceImpl that is already constructed. injectMembers
 * draws the repository from the held provider. The static injectAddressRepository does the plain
 * field write and is also called by AddressServiceImpl_Factory.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.AddressRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressServiceImpl_MembersInjector implements MembersInjector<AddressServiceImpl> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public AddressServiceImpl_MembersInjector(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static MembersInjector<AddressServiceImpl> create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new AddressServiceImpl_MembersInjector(addressRepositoryProvider);
  }

  @Override
  public void injectMembers(AddressServiceImpl instance) {
    injectAddressRepository(instance, addressRepositoryProvider.get());
  }

  public static void injectAddressRepository(AddressServiceImpl instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }
}
