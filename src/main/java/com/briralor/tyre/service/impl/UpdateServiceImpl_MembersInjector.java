/*
 * Injects the update repository into an existing UpdateServiceImpl. injectMembers fetches it from
 * the held provider and delegates to the static injectUpdateRepository, which
 * UpdateServiceImpl_Factory also calls.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.UpdateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateServiceImpl_MembersInjector implements MembersInjector<UpdateServiceImpl> {
  private final Provider<UpdateRepository> updateRepositoryProvider;

  public UpdateServiceImpl_MembersInjector(
      Provider<UpdateRepository> updateRepositoryProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  public static MembersInjector<UpdateServiceImpl> create(
      Provider<UpdateRepository> updateRepositoryProvider) {
    return new UpdateServiceImpl_MembersInjector(updateRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateServiceImpl instance) {
    injectUpdateRepository(instance, updateRepositoryProvider.get());
  }

  public static void injectUpdateRepository(UpdateServiceImpl instance,
      UpdateRepository updateRepository) {
    instance.updateRepository = updateRepository;
  }
}
