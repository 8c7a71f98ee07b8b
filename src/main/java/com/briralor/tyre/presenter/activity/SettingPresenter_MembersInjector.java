/*
 * Injects into an existing SettingPresenter the same two values the factory sets: the lifecycle
 * provider first and the user service second. Each injectMembers call takes one value from each
 * provider. injectUserServiceImpl is static, so the factory can call it without holding an
 * injector instance.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public SettingPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new SettingPresenter_MembersInjector(lifecycleProvider, userServiceImplProvider);
  }

  /**
   * Each call replaces both fields with the providers' current results.
   */
  @Override
  public void injectMembers(SettingPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Assigns the field directly without checks; a null from the provider would be stored as is.
   */
  public static void injectUserServiceImpl(SettingPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
