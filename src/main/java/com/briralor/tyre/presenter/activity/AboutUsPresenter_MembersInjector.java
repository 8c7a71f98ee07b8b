/*
 * Fills the dependency fields of an existing AboutUsPresenter. injectMembers() sets the base-class
 * lifecycle provider through BasePresenter_MembersInjector, then the userServiceImpl field,
 * pulling one value from each stored provider.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsPresenter_MembersInjector implements MembersInjector<AboutUsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AboutUsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AboutUsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AboutUsPresenter_MembersInjector(lifecycleProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(AboutUsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes the field directly, so userServiceImpl must be visible within the package.
   * AboutUsPresenter_Factory.get() reuses this same setter rather than repeating the assignment.
   */
  public static void injectUserServiceImpl(AboutUsPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
