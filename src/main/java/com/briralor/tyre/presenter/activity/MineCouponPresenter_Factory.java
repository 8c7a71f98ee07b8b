/*
 * Creates MineCouponPresenter instances for Dagger. Each get() call constructs one with the
 * no-argument constructor, injects the base presenter's lifecycle provider, and then sets its
 * SeckillCouponServiceImpl field using MineCouponPresenter_MembersInjector. The two providers are
 * taken at construction and read again on every get(), so whether presenters share one coupon
 * service depends on how that provider is bound.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineCouponPresenter_Factory implements Factory<MineCouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider;

  public MineCouponPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.seckillCouponServiceImplProvider = seckillCouponServiceImplProvider;
  }

  @Override
  public MineCouponPresenter get() {
    MineCouponPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    MineCouponPresenter_MembersInjector.injectSeckillCouponServiceImpl(instance, seckillCouponServiceImplProvider.get());
    return instance;
  }

  public static MineCouponPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    return new MineCouponPresenter_Factory(lifecycleProvider, seckillCouponServiceImplProvider);
  }

  /**
   * Returns the presenter with no dependencies injected.
   */
  public static MineCouponPresenter newInstance() {
    return new MineCouponPresenter();
  }
}
