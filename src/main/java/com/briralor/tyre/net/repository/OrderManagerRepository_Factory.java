/*
 * Supplies OrderManagerRepository objects to Dagger through one stateless shared factory, whose
 * get() builds a fresh repository on every call.
 */
package com.briralor.tyre.net.repository;

import dagger.internal.Factory;

public final class OrderManagerRepository_Factory implements Factory<OrderManagerRepository> {
  /**
   * The factory holds no state, so this single instance can serve every caller of create().
   */
  private static final OrderManagerRepository_Factory INSTANCE = new OrderManagerRepository_Factory();

  @Override
  public OrderManagerRepository get() {
    return newInstance();
  }

  public static OrderManagerRepository_Factory create() {
    return INSTANCE;
  }

  public static OrderManagerRepository newInstance() {
    return new OrderManagerRepository();
  }
}
