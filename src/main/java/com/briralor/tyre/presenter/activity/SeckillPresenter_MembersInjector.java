/*
 * Injects an existing SeckillPresenter with a lifecycle provider and a SeckillCouponServiceImpl.
 * injectMembers draws one value from each provider held since construction. It lets the base
 * presenter's injector take the first and writes the second into seckillCouponServiceImpl. The
 * static setter is also what SeckillPresenter_Factory calls after building a presenter.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeckillPresenter_MembersInjector implements MembersInjector<SeckillPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider;

  public SeckillPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.seckillCouponServiceImplProvider = seckillCouponServiceImplProvider;
  }

  public static MembersInjector<SeckillPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    return new SeckillPresenter_MembersInjector(lifecycleProvider, seckillCouponServiceImplProvider);
  }

  /**
   * The base class field is set before the subclass field, matching the order the factory uses.
   */
  @Override
  public void injectMembers(SeckillPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectSeckillCouponServiceImpl(instance, seckillCouponServiceImplProvider.get());
  }

  /**
   * Stores the argument as given, null included.
   */
  public static void injectSeckillCouponServiceImpl(SeckillPresenter instance,
      SeckillCouponServiceImpl seckillCouponServiceImpl) {
    instance.seckillCouponServiceImpl = seckillCouponServiceImpl;
  }
}
