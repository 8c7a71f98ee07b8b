/*
 * Produces LoginPresenter instances for Dagger. get() calls the no-argument constructor, hands the
 * base presenter's injector the current lifecycle provider, and stores a UserServiceImpl in the
 * presenter's userService field via LoginPresenter_MembersInjector. Both providers are captured by
 * the constructor and read on every get() call.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceProvider;

  public LoginPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Dependencies arrive after construction, so LoginPresenter's constructor runs with
    // userService still unset.
    LoginPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    LoginPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new LoginPresenter_Factory(lifecycleProvider, userServiceProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
