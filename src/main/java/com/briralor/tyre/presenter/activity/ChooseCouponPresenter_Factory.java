/*
 * Builds a ready ChooseCouponPresenter for Dagger: get() constructs it with the no-argument
 * constructor and then supplies only the base presenter's lifecycle provider, since no subclass
 * field is injected. The provider is held until get() runs, so each request reads it anew.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCouponPresenter_Factory implements Factory<ChooseCouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  public ChooseCouponPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ChooseCouponPresenter get() {
    ChooseCouponPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    return instance;
  }

  public static ChooseCouponPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider) {
    return new ChooseCouponPresenter_Factory(lifecycleProvider);
  }

  /**
   * Plain construction with no injection, so a caller using this directly must inject the members
   * itself.
   */
  public static ChooseCouponPresenter newInstance() {
    return new ChooseCouponPresenter();
  }
}
