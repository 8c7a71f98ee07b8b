/*
 * Creates OrderServiceImpl objects for Dagger. OrderServiceImpl depends on the same
 * OrderManagerRepository type as OrderManagerServiceImpl, but holds it in a field named
 * orderManagerRepository. Each service is constructed bare, then that field is set via
 * OrderServiceImpl_MembersInjector.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.OrderManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderServiceImpl_Factory implements Factory<OrderServiceImpl> {
  private final Provider<OrderManagerRepository> orderManagerRepositoryProvider;

  public OrderServiceImpl_Factory(
      Provider<OrderManagerRepository> orderManagerRepositoryProvider) {
    this.orderManagerRepositoryProvider = orderManagerRepositoryProvider;
  }

  @Override
  public OrderServiceImpl get() {
    OrderServiceImpl instance = newInstance();
    OrderServiceImpl_MembersInjector.injectOrderManagerRepository(instance, orderManagerRepositoryProvider.get());
    return instance;
  }

  public static OrderServiceImpl_Factory create(
      Provider<OrderManagerRepository> orderManagerRepositoryProvider) {
    return new OrderServiceImpl_Factory(orderManagerRepositoryProvider);
  }

  public static OrderServiceImpl newInstance() {
    return new OrderServiceImpl();
  }
}
