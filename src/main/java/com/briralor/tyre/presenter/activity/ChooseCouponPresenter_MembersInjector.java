/*
 * Injects an already constructed ChooseCouponPresenter, which has no fields of its own to fill, so
 * injectMembers only passes the lifecycle provider's current value to the base presenter's
 * injector. It covers instances created outside Dagger, while ChooseCouponPresenter_Factory covers
 * the ones Dagger constructs.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCouponPresenter_MembersInjector
    implements MembersInjector<ChooseCouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  public ChooseCouponPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<ChooseCouponPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider) {
    return new ChooseCouponPresenter_MembersInjector(lifecycleProvider);
  }

  @Override
  public void injectMembers(ChooseCouponPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
  }
}
