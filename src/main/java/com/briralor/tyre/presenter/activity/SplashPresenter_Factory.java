/*
 * Builds SplashPresenter instances. get calls the no-argument constructor, then injects the base
 * lifecycle provider and the UserServiceImpl supplied by the two providers.
 * SettingPresenter_Factory and UpdatePassWordPresenter_Factory take the same two provider types
 * and wire their presenters the same way.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public SplashPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each get yields a distinct presenter; the lifecycle and user-service values are fetched
    // after construction, in that order.
    SplashPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SplashPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Stores the providers; nothing is resolved until get.
   */
  public static SplashPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new SplashPresenter_Factory(lifecycleProvider, userServiceImplProvider);
  }

  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}
