/*
 * Supplies BalancePresenter objects for Dagger. Each is constructed with the no-argument
 * constructor, then injected with the base-class lifecycle provider and with a UserServiceImpl
 * stored in the userService field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Named userServiceProvider, unlike userServiceImplProvider in the other presenter factories,
   * because the field it fills on the presenter is called userService.
   */
  private final Provider<UserServiceImpl> userServiceProvider;

  public BalancePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public BalancePresenter get() {
    BalancePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    // Each get() calls both providers exactly once, giving a fully injected presenter.
    BalancePresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static BalancePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new BalancePresenter_Factory(lifecycleProvider, userServiceProvider);
  }

  public static BalancePresenter newInstance() {
    return new BalancePresenter();
  }
}
