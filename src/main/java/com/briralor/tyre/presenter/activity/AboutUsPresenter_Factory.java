/*
 * Builds AboutUsPresenter objects for Dagger. get() constructs a bare presenter, then fills the
 * base-class lifecycle provider and the presenter's own UserServiceImpl field from the two stored
 * providers. Each create() call yields a new factory, and each get() a new presenter.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AboutUsPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public AboutUsPresenter get() {
    // The base field is set first, then the subclass field. Each provider's get() is called once
    // per presenter, so whether presenters share a service depends on those providers.
    AboutUsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    AboutUsPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static AboutUsPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AboutUsPresenter_Factory(lifecycleProvider, userServiceImplProvider);
  }

  public static AboutUsPresenter newInstance() {
    return new AboutUsPresenter();
  }
}
