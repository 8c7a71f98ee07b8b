/*
 * Injects an existing SpikePresenter. injectMembers writes the lifecycle provider through the base
 * presenter's injector, then writes the SeckillCouponServiceImpl into spikeService, reading each
 * provider once per call. The static injectSpikeService is the same setter SpikePresenter_Factory
 * uses after construction.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpikePresenter_MembersInjector implements MembersInjector<SpikePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<SeckillCouponServiceImpl> spikeServiceProvider;

  public SpikePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> spikeServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.spikeServiceProvider = spikeServiceProvider;
  }

  public static MembersInjector<SpikePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> spikeServiceProvider) {
    return new SpikePresenter_MembersInjector(lifecycleProvider, spikeServiceProvider);
  }

  /**
   * Each call replaces both fields with the providers' current results.
   */
  @Override
  public void injectMembers(SpikePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectSpikeService(instance, spikeServiceProvider.get());
  }

  /**
   * Plain field write with no check or copy; the presenter keeps a reference to the exact object
   * passed in.
   */
  public static void injectSpikeService(SpikePresenter instance,
      SeckillCouponServiceImpl spikeService) {
    instance.spikeService = spikeService;
  }
}
