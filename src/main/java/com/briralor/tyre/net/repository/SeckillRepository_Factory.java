/*
 * Serves SeckillRepository objects to Dagger. create() returns the one shared factory, and get()
 * delegates to newInstance() for a new object each time.
 */
package com.briralor.tyre.net.repository;

import dagger.internal.Factory;

public final class SeckillRepository_Factory implements Factory<SeckillRepository> {
  private static final SeckillRepository_Factory INSTANCE = new SeckillRepository_Factory();

  @Override
  public SeckillRepository get() {
    return newInstance();
  }

  public static SeckillRepository_Factory create() {
    return INSTANCE;
  }

  public static SeckillRepository newInstance() {
    return new SeckillRepository();
  }
}
