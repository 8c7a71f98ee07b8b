/*
 * Injects a MainPresenter that already exists: the base presenter's lifecycle provider is supplied
 * first, then a UserServiceImpl goes into userServiceImpl. Only the providers are held, and values
 * are fetched from them inside injectMembers on every call. MainPresenter_Factory also calls the
 * static injectUserServiceImpl, so a change to how the field is set applies to both paths.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MainPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MainPresenter_MembersInjector(lifecycleProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Requires userServiceImpl to be reachable from this package; a null instance throws
   * NullPointerException.
   */
  public static void injectUserServiceImpl(MainPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
