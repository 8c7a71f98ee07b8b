/*
 * Creates UpdateServiceImpl objects for Dagger. Each is made with the no-argument constructor,
 * then its update repository is set through UpdateServiceImpl_MembersInjector.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.UpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateServiceImpl_Factory implements Factory<UpdateServiceImpl> {
  private final Provider<UpdateRepository> updateRepositoryProvider;

  public UpdateServiceImpl_Factory(Provider<UpdateRepository> updateRepositoryProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public UpdateServiceImpl get() {
    UpdateServiceImpl instance = newInstance();
    UpdateServiceImpl_MembersInjector.injectUpdateRepository(instance, updateRepositoryProvider.get());
    return instance;
  }

  public static UpdateServiceImpl_Factory create(
      Provider<UpdateRepository> updateRepositoryProvider) {
    return new UpdateServiceImpl_Factory(updateRepositoryProvider);
  }

  public static UpdateServiceImpl newInstance() {
    return new UpdateServiceImpl();
  }
}
