/*
 * Sets the dependencies of a SalesManLoginPresenter that already exists. injectMembers reads the
 * lifecycle provider and the UserServiceImpl provider. It sends the first through the base
 * presenter's injector and then writes the second into the userService field.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesManLoginPresenter_MembersInjector implements MembersInjector<SalesManLoginPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceProvider;

  public SalesManLoginPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SalesManLoginPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new SalesManLoginPresenter_MembersInjector(lifecycleProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(SalesManLoginPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Plain field write with no null check, so a null service is stored as is. The factory in this
   * package reuses this method, so the userService field must not become private.
   */
  public static void injectUserService(SalesManLoginPresenter instance,
      UserServiceImpl userService) {
    instance.userService = userService;
  }
}
