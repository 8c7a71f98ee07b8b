/*
 * Injects an OrderManagerRepository into the field named repository of an existing
 * OrderManagerServiceImpl. injectMembers draws it from the held provider. The static
 * injectRepository is the one field write, which OrderManagerServiceImpl_Factory also uses.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.OrderManagerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderManagerServiceImpl_MembersInjector implements MembersInjector<OrderManagerServiceImpl> {
  private final Provider<OrderManagerRepository> repositoryProvider;

  public OrderManagerServiceImpl_MembersInjector(
      Provider<OrderManagerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrderManagerServiceImpl> create(
      Provider<OrderManagerRepository> repositoryProvider) {
    return new OrderManagerServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OrderManagerServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(OrderManagerServiceImpl instance,
      OrderManagerRepository repository) {
    instance.repository = repository;
  }
}
