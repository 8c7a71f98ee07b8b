/*
 * Fills the injectable fields of a CouponPresenter that already exists: first the lifecycle
 * provider held by its base presenter, then its SeckillCouponServiceImpl. create() and the
 * constructor only keep the two providers. Nothing is requested from them until injectMembers
 * runs, and each run requests both again. CouponPresenter_Factory reuses the static setter below
 * when it builds new instances.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider;

  public CouponPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.seckillCouponServiceImplProvider = seckillCouponServiceImplProvider;
  }

  public static MembersInjector<CouponPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    return new CouponPresenter_MembersInjector(lifecycleProvider, seckillCouponServiceImplProvider);
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    // The base-class member goes first, matching the supertype-before-subtype order Dagger uses
    // for members.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectSeckillCouponServiceImpl(instance, seckillCouponServiceImplProvider.get());
  }

  /**
   * Direct field write, so the field must not be private; a null instance throws
   * NullPointerException.
   */
  public static void injectSeckillCouponServiceImpl(CouponPresenter instance,
      SeckillCouponServiceImpl seckillCouponServiceImpl) {
    instance.seckillCouponServiceImpl = seckillCouponServiceImpl;
  }
}
