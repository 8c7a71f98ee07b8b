/*
 * Constructs MeFragmentPresenter instances. get() calls the no-argument constructor, sets the
 * base-class lifecycle provider, then stores a MeServiceImpl into the presenter's userService
 * field, reading each Provider once per call. The field writes reuse the static helpers of
 * BasePresenter_MembersInjector and MeFragmentPresenter_MembersInjector.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.MeServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeFragmentPresenter_Factory implements Factory<MeFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Supplies MeServiceImpl, whose value lands in the field named userService.
   */
  private final Provider<MeServiceImpl> userServiceProvider;

  public MeFragmentPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<MeServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MeFragmentPresenter get() {
    MeFragmentPresenter instance = new MeFragmentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    MeFragmentPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static MeFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<MeServiceImpl> userServiceProvider) {
    return new MeFragmentPresenter_Factory(lifecycleProvider, userServiceProvider);
  }

  /**
   * Writes neither the lifecycle provider nor userService.
   */
  public static MeFragmentPresenter newInstance() {
    return new MeFragmentPresenter();
  }
}
