/*
 * Builds MainPresenter objects for Dagger by constructing one with no arguments, giving its base
 * presenter the lifecycle provider, and then setting its userServiceImpl field through
 * MainPresenter_MembersInjector. The providers are kept from construction and read each time get()
 * is called, and the factory holds no presenter between calls.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MainPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public MainPresenter get() {
    // Injection follows construction, and the base-then-subclass order mirrors
    // MainPresenter_MembersInjector.injectMembers.
    MainPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    MainPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MainPresenter_Factory(lifecycleProvider, userServiceImplProvider);
  }

  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
