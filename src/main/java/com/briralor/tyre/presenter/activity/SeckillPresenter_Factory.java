/*
 * Supplies SeckillPresenter objects with their coupon service in place. get makes a presenter
 * through the no-argument constructor and sets the base class's lifecycle provider through
 * BasePresenter_MembersInjector. It then sets the SeckillCouponServiceImpl through
 * SeckillPresenter_MembersInjector, so both creation paths write the fields the same way.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeckillPresenter_Factory implements Factory<SeckillPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Source of the SeckillCouponServiceImpl, read once for each presenter built.
   */
  private final Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider;

  public SeckillPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.seckillCouponServiceImplProvider = seckillCouponServiceImplProvider;
  }

  @Override
  public SeckillPresenter get() {
    SeckillPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    SeckillPresenter_MembersInjector.injectSeckillCouponServiceImpl(instance, seckillCouponServiceImplProvider.get());
    return instance;
  }

  public static SeckillPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    return new SeckillPresenter_Factory(lifecycleProvider, seckillCouponServiceImplProvider);
  }

  /**
   * Bare construction; callers using it directly must set the lifecycle provider and coupon
   * service themselves.
   */
  public static SeckillPresenter newInstance() {
    return new SeckillPresenter();
  }
}
