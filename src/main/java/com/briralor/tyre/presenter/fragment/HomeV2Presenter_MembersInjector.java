/*
 * Injects the base-class lifecycle provider into an already built HomeV2Presenter, reading the
 * Provider again on each injectMembers call. This injector writes only that one field, so it is
 * the whole of the presenter's injection here.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeV2Presenter_MembersInjector implements MembersInjector<HomeV2Presenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  public HomeV2Presenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<HomeV2Presenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider) {
    return new HomeV2Presenter_MembersInjector(lifecycleProvider);
  }

  @Override
  public void injectMembers(HomeV2Presenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
  }
}
