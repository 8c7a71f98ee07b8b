/*
 * Hands Dagger a fresh ProductRepository on each get() call through one shared, stateless factory
 * object.
 */
package com.briralor.tyre.net.repository;

import dagger.internal.Factory;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private static final ProductRepository_Factory INSTANCE = new ProductRepository_Factory();

  @Override
  public ProductRepository get() {
    // Nothing is cached here, so two calls give two distinct repositories.
    return newInstance();
  }

  public static ProductRepository_Factory create() {
    return INSTANCE;
  }

  public static ProductRepository newInstance() {
    return new ProductRepository();
  }
}
