/*
 * Fills an existing MineCouponPresenter's dependencies: the lifecycle provider that belongs to its
 * base presenter, then its seckillCouponServiceImpl field. create() and the constructor only store
 * the two providers. injectMembers reads each of them on every call, base member before subclass
 * field. MineCouponPresenter_Factory reuses the static setter, so both creation paths write the
 * field the same way.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCouponPresenter_MembersInjector
    implements MembersInjector<MineCouponPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider;

  public MineCouponPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.seckillCouponServiceImplProvider = seckillCouponServiceImplProvider;
  }

  public static MembersInjector<MineCouponPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    return new MineCouponPresenter_MembersInjector(lifecycleProvider, seckillCouponServiceImplProvider);
  }

  @Override
  public void injectMembers(MineCouponPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectSeckillCouponServiceImpl(instance, seckillCouponServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private; a null instance throws
   * NullPointerException, and a null service is stored as is.
   */
  public static void injectSeckillCouponServiceImpl(MineCouponPresenter instance,
      SeckillCouponServiceImpl seckillCouponServiceImpl) {
    instance.seckillCouponServiceImpl = seckillCouponServiceImpl;
  }
}
