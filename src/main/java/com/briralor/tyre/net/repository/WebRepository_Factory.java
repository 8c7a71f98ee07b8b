/*
 * Gives Dagger a new WebRepository on each get() through a single static factory instance returned
 * by create().
 */
package com.briralor.tyre.net.repository;

import dagger.internal.Factory;

public final class WebRepository_Factory implements Factory<WebRepository> {
  private static final WebRepository_Factory INSTANCE = new WebRepository_Factory();

  @Override
  public WebRepository get() {
    return newInstance();
  }

  public static WebRepository_Factory create() {
    return INSTANCE;
  }

  public static WebRepository newInstance() {
    return new WebRepository();
  }
}
