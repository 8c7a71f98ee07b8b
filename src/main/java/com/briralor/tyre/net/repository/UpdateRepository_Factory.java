/*
 * Provides UpdateRepository objects to Dagger; the shared factory holds no state, and get() makes
 * a new repository per call.
 */
package com.briralor.tyre.net.repository;

import dagger.internal.Factory;

public final class UpdateRepository_Factory implements Factory<UpdateRepository> {
  private static final UpdateRepository_Factory INSTANCE = new UpdateRepository_Factory();

  @Override
  public UpdateRepository get() {
    return newInstance();
  }

  public static UpdateRepository_Factory create() {
    return INSTANCE;
  }

  public static UpdateRepository newInstance() {
    return new UpdateRepository();
  }
}
