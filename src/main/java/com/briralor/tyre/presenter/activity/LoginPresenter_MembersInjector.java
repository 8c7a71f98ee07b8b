/*
 * Completes an already created LoginPresenter by injecting the lifecycle provider declared on its
 * base presenter and then a UserServiceImpl into userService. The providers are saved by the
 * constructor and read only inside injectMembers, once each per call. LoginPresenter_Factory calls
 * the static injectUserService to set the same field on the presenters it constructs.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceProvider;

  public LoginPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new LoginPresenter_MembersInjector(lifecycleProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Plain field assignment, so userService needs package access; passing a null instance throws
   * NullPointerException.
   */
  public static void injectUserService(LoginPresenter instance, UserServiceImpl userService) {
    instance.userService = userService;
  }
}
