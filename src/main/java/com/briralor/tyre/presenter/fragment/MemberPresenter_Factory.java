/*
 * Builds MemberPresenter instances. get() constructs one, sets the lifecycle provider declared on
 * the base presenter, then fills the userService field with a UserServiceImpl, drawing one value
 * from each Provider on every call. The writes go through the static helpers in
 * BasePresenter_MembersInjector and MemberPresenter_MembersInjector, the same ones injectMembers
 * uses.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPresenter_Factory implements Factory<MemberPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceProvider;

  public MemberPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MemberPresenter get() {
    MemberPresenter instance = new MemberPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    MemberPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static MemberPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new MemberPresenter_Factory(lifecycleProvider, userServiceProvider);
  }

  /**
   * No injection happens here; both fields are left for something else to write.
   */
  public static MemberPresenter newInstance() {
    return new MemberPresenter();
  }
}
