package com.briralor.tyre.base;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView> implements MembersInjector<BasePresenter<T>> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  public BasePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      Provider<LifecycleProvider<?>> lifecycleProvider) {
    return new BasePresenter_MembersInjector<T>(lifecycleProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    injectLifecycleProvider(instance, lifecycleProvider.get());
  }

  /**
   * Every presenter factory and members injector calls this first, before the presenter's own
   * fields. The lateinit backing field is public, so it is written directly.
   */
  public static void injectLifecycleProvider(BasePresenter<?> instance,
      LifecycleProvider<?> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
