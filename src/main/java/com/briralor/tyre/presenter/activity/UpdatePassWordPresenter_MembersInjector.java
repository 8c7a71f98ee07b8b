/*
 * Injects into an UpdatePassWordPresenter created elsewhere the same two dependencies the factory
 * sets. The lifecycle provider goes in first, through BasePresenter_MembersInjector, then the
 * UserServiceImpl through the static setter below. Each injectMembers call reads both providers
 * once and overwrites the fields.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePassWordPresenter_MembersInjector implements MembersInjector<UpdatePassWordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public UpdatePassWordPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<UpdatePassWordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new UpdatePassWordPresenter_MembersInjector(lifecycleProvider, userServiceImplProvider);
  }

  /**
   * Repeated calls replace both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(UpdatePassWordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Shared with UpdatePassWordPresenter_Factory.get; the value is stored by reference without any
   * check.
   */
  public static void injectUserServiceImpl(UpdatePassWordPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
