/*
 * Puts the presenter into a BaseMvpActivity. create wraps a presenter Provider; injectMembers asks
 * it for a presenter and passes it to injectMPresenter, which assigns mPresenter. A component that
 * already holds a presenter can call the static injectMPresenter directly and skip the provider.
 */
package com.briralor.tyre.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    // get() runs again on every injectMembers call; the binding's scope decides whether that
    // yields a new presenter or a shared one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the lateinit field directly (its backing field is public). A null presenter is stored
   * without a check.
   */
  public static <T extends BasePresenter<?>> void injectMPresenter(BaseMvpActivity<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
