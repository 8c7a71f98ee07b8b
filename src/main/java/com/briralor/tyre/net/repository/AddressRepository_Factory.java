package com.briralor.tyre.net.repository;

import dagger.internal.Factory;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  /**
   * One stateless factory is shared, yet every get() still builds a new AddressRepository.
   */
  private static final AddressRepository_Factory INSTANCE = new AddressRepository_Factory();

  @Override
  public AddressRepository get() {
    // Nothing is cached here: each call builds a separate AddressRepository, while create()
    // always returns one shared factory.
    return newInstance();
  }

  public static AddressRepository_Factory create() {
    return INSTANCE;
  }

  public static AddressRepository newInstance() {
    return new AddressRepository();
  }
}
