/*
 * Sets the OrderManagerRepository on an existing OrderServiceImpl. injectMembers pulls it from the
 * held provider. The static injectOrderManagerRepository performs the field write and is also
 * called by OrderServiceImpl_Factory right after construction.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.OrderManagerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderServiceImpl_MembersInjector implements MembersInjector<OrderServiceImpl> {
  private final Provider<OrderManagerRepository> orderManagerRepositoryProvider;

  public OrderServiceImpl_MembersInjector(
      Provider<OrderManagerRepository> orderManagerRepositoryProvider) {
    this.orderManagerRepositoryProvider = orderManagerRepositoryProvider;
  }

  public static MembersInjector<OrderServiceImpl> create(
      Provider<OrderManagerRepository> orderManagerRepositoryProvider) {
    return new OrderServiceImpl_MembersInjector(orderManagerRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderServiceImpl instance) {
    injectOrderManagerRepository(instance, orderManagerRepositoryProvider.get());
  }

  public static void injectOrderManagerRepository(OrderServiceImpl instance,
      OrderManagerRepository orderManagerRepository) {
    instance.orderManagerRepository = orderManagerRepository;
  }
}
