/*
 * Exposes SeckillCouponService by feeding a SeckillCouponServiceImpl from
 * seckillCouponServiceImplProvider into SeckillCouponModules.providerSeckillCouponService. The
 * constructor and create() only capture those two references, and get() does the lookup, the
 * module call and the null check in that order.
 */
package com.briralor.tyre.inject.modules;

import com.briralor.tyre.service.SeckillCouponService;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeckillCouponModules_ProviderSeckillCouponServiceFactory
    implements Factory<SeckillCouponService> {
  private final SeckillCouponModules module;

  /**
   * Called only inside get() and never at construction, so each request goes back to this
   * provider.
   */
  private final Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider;

  public SeckillCouponModules_ProviderSeckillCouponServiceFactory(
      SeckillCouponModules module,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    this.module = module;
    this.seckillCouponServiceImplProvider = seckillCouponServiceImplProvider;
  }

  @Override
  public SeckillCouponService get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of handing null to the graph.
    return Preconditions.checkNotNull(
        module.providerSeckillCouponService(seckillCouponServiceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeckillCouponModules_ProviderSeckillCouponServiceFactory create(
      SeckillCouponModules module,
      Provider<SeckillCouponServiceImpl> seckillCouponServiceImplProvider) {
    return new SeckillCouponModules_ProviderSeckillCouponServiceFactory(
        module, seckillCouponServiceImplProvider);
  }

  /** Proxies {@link SeckillCouponModules#providerSeckillCouponService(SeckillCouponServiceImpl)}. */
  public static SeckillCouponService providerSeckillCouponService(
      SeckillCouponModules instance, SeckillCouponServiceImpl impl) {
    // Lets callers skip the Provider and pass an impl straight to the module, under the same null
    // rule.
    return Preconditions.checkNotNull(
        instance.providerSeckillCouponService(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
