/*
 * Injects an existing BalancePresenter. injectMembers() fetches the lifecycle provider and the
 * UserServiceImpl from its providers and sets them, the base presenter field first, then
 * userService.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalancePresenter_MembersInjector implements MembersInjector<BalancePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceProvider;

  public BalancePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<BalancePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new BalancePresenter_MembersInjector(lifecycleProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(BalancePresenter instance) {
    // Base injection goes through BasePresenter_MembersInjector, so the lifecycle field is set the
    // same way for every presenter injected in these classes.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * This static helper is also called by BalancePresenter_Factory.get(). It assigns the argument
   * directly, including null.
   */
  public static void injectUserService(BalancePresenter instance, UserServiceImpl userService) {
    instance.userService = userService;
  }
}
