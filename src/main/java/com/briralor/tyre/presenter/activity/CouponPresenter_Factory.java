/*
 * Creates CouponPresenter instances for Dagger in three steps: construct with the no-argument
 * constructor, inject the base presenter's lifecycle provider, then set the
 * SeckillCouponServiceImpl field. The field write goes through CouponPresenter_MembersInjector's
 * static method, so the factory and the injector assign it the same way. Both providers are only
 * stored at construction and are read once per get() call.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider;

  public CouponPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.seckillCouponServiceImplProvider = seckillCouponServiceImplProvider;
  }

  @Override
  public CouponPresenter get() {
    // Fields are filled after construction, so the presenter's constructor cannot rely on either
    // dependency being set yet.
    CouponPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    CouponPresenter_MembersInjector.injectSeckillCouponServiceImpl(instance, seckillCouponServiceImplProvider.get());
    return instance;
  }

  public static CouponPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    return new CouponPresenter_Factory(lifecycleProvider, seckillCouponServiceImplProvider);
  }

  public static CouponPresenter newInstance() {
    return new CouponPresenter();
  }
}
