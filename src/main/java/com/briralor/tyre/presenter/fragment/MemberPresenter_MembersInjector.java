/*
 * Injects an already constructed MemberPresenter. injectMembers sets the base-class lifecycle
 * provider, then the userService field, asking each Provider anew on every call.
 * MemberPresenter_Factory shares the static injectUserService, so both construction paths leave
 * the presenter in the same state.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPresenter_MembersInjector implements MembersInjector<MemberPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceProvider;

  public MemberPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<MemberPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new MemberPresenter_MembersInjector(lifecycleProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(MemberPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Plain field assignment without checks; userService must be reachable from this package, and a
   * null argument is stored as is.
   */
  public static void injectUserService(MemberPresenter instance, UserServiceImpl userService) {
    instance.userService = userService;
  }
}
