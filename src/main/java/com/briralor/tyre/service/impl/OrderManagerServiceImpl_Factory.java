/*
 * Creates OrderManagerServiceImpl objects for Dagger. Each is made with the no-argument
 * constructor, then its field named repository is filled with an OrderManagerRepository via
 * OrderManagerServiceImpl_MembersInjector.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.OrderManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderManagerServiceImpl_Factory implements Factory<OrderManagerServiceImpl> {
  private final Provider<OrderManagerRepository> repositoryProvider;

  public OrderManagerServiceImpl_Factory(Provider<OrderManagerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderManagerServiceImpl get() {
    OrderManagerServiceImpl instance = newInstance();
    OrderManagerServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static OrderManagerServiceImpl_Factory create(
      Provider<OrderManagerRepository> repositoryProvider) {
    return new OrderManagerServiceImpl_Factory(repositoryProvider);
  }

  public static OrderManagerServiceImpl newInstance() {
    return new OrderManagerServiceImpl();
  }
}
