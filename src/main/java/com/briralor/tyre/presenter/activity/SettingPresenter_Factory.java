/*
 * Supplies SettingPresenter objects. get constructs a new presenter with no arguments and then
 * sets its two dependencies: the base lifecycle provider through BasePresenter_MembersInjector,
 * and the user service through SettingPresenter_MembersInjector. Each get call yields a new
 * presenter. Whether the injected values are shared between presenters depends on the providers
 * passed to create.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public SettingPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public SettingPresenter get() {
    // The no-argument constructor leaves the injected fields unset; the caller receives the
    // presenter only after both assignments below.
    SettingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SettingPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new SettingPresenter_Factory(lifecycleProvider, userServiceImplProvider);
  }

  public static SettingPresenter newInstance() {
    return new SettingPresenter();
  }
}
