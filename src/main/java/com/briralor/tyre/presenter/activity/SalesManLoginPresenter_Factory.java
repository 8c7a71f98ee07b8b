/*
 * Produces ready-to-use SalesManLoginPresenter objects. Each get call builds a presenter with the
 * no-argument constructor and passes a fresh lifecycle provider value to the base presenter's
 * injector. It then passes a UserServiceImpl to
 * SalesManLoginPresenter_MembersInjector.injectUserService, so the factory and the injector set
 * fields the same way.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesManLoginPresenter_Factory implements Factory<SalesManLoginPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<UserServiceImpl> userServiceProvider;

  public SalesManLoginPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SalesManLoginPresenter get() {
    SalesManLoginPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SalesManLoginPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the two providers; neither is read until get runs.
   */
  public static SalesManLoginPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<UserServiceImpl> userServiceProvider) {
    return new SalesManLoginPresenter_Factory(lifecycleProvider, userServiceProvider);
  }

  /**
   * Returns a bare presenter whose lifecycle provider and user service are still unset.
   */
  public static SalesManLoginPresenter newInstance() {
    return new SalesManLoginPresenter();
  }
}
