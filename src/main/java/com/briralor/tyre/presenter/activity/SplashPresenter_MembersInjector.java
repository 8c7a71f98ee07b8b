/*
 * Fills the dependencies of an existing SplashPresenter. injectMembers gets one lifecycle provider
 * and one UserServiceImpl from the stored providers and assigns them, base field first. The static
 * injectUserServiceImpl is also called by SplashPresenter_Factory, so both paths set
 * userServiceImpl the same way.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public SplashPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new SplashPresenter_MembersInjector(lifecycleProvider, userServiceImplProvider);
  }

  /**
   * Each call overwrites both fields with fresh provider results.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct field write, so userServiceImpl in SplashPresenter must stay non-private and visible to
   * this package.
   */
  public static void injectUserServiceImpl(SplashPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
