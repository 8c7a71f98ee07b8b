/*
 * Builds ShopCarRepository objects for Dagger through one shared factory whose get() makes a new
 * repository every time.
 */
package com.briralor.tyre.net.repository;

import dagger.internal.Factory;

public final class ShopCarRepository_Factory implements Factory<ShopCarRepository> {
  private static final ShopCarRepository_Factory INSTANCE = new ShopCarRepository_Factory();

  @Override
  public ShopCarRepository get() {
    return newInstance();
  }

  public static ShopCarRepository_Factory create() {
    return INSTANCE;
  }

  /**
   * This can be called directly, without the factory, and gives the same result as get().
   */
  public static ShopCarRepository newInstance() {
    return new ShopCarRepository();
  }
}
