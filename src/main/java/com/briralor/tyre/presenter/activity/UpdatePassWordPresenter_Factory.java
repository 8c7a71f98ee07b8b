/*
 * Supplies UpdatePassWordPresenter instances wired with a lifecycle provider and a
 * UserServiceImpl. get builds the presenter with its no-argument constructor, sets the inherited
 * lifecycle provider, then sets userServiceImpl, and returns the presenter. The providers are read
 * only at that point, never in the constructor or in create.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePassWordPresenter_Factory implements Factory<UpdatePassWordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public UpdatePassWordPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public UpdatePassWordPresenter get() {
    // Injection happens only after newInstance returns, so any code that runs during the
    // presenter's construction cannot yet see userServiceImpl.
    UpdatePassWordPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    UpdatePassWordPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static UpdatePassWordPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new UpdatePassWordPresenter_Factory(lifecycleProvider, userServiceImplProvider);
  }

  /**
   * Builds the bare presenter, with no fields assigned here.
   */
  public static UpdatePassWordPresenter newInstance() {
    return new UpdatePassWordPresenter();
  }
}
