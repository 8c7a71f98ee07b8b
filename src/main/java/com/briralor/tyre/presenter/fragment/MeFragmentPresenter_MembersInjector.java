/*
 * Sets the injected fields of an existing MeFragmentPresenter. injectMembers writes the lifecycle
 * provider through the base presenter's injector first, then the userService field, which has type
 * MeServiceImpl. injectUserService is static and public so MeFragmentPresenter_Factory can call it
 * on a presenter it has just constructed.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.MeServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragmentPresenter_MembersInjector implements MembersInjector<MeFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<MeServiceImpl> userServiceProvider;

  public MeFragmentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<MeServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<MeFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<MeServiceImpl> userServiceProvider) {
    return new MeFragmentPresenter_MembersInjector(lifecycleProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(MeFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * The field is assigned directly with no null check, so it must be visible from this package; a
   * later call replaces the earlier service.
   */
  public static void injectUserService(
      MeFragmentPresenter instance, MeServiceImpl userService) {
    instance.userService = userService;
  }
}
