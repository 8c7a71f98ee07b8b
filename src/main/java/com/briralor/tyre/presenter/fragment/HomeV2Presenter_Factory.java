/*
 * Creates HomeV2Presenter instances whose only injected dependency is the lifecycle provider
 * declared on the base presenter. get() constructs the presenter and sets that field through
 * BasePresenter_MembersInjector, using a fresh value from the held Provider.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeV2Presenter_Factory implements Factory<HomeV2Presenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  public HomeV2Presenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public HomeV2Presenter get() {
    HomeV2Presenter instance = new HomeV2Presenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    return instance;
  }

  public static HomeV2Presenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider) {
    return new HomeV2Presenter_Factory(lifecycleProvider);
  }

  /**
   * Returns a presenter whose lifecycle provider this method does not write.
   */
  public static HomeV2Presenter newInstance() {
    return new HomeV2Presenter();
  }
}
