/*
 * Produces SpikePresenter instances. get constructs one with no arguments, injects the base
 * lifecycle provider, then stores a SeckillCouponServiceImpl in the presenter's spikeService
 * field. The provider field is named spikeServiceProvider but supplies SeckillCouponServiceImpl
 * values; its declared type, not its name, decides what gets injected.
 */
package com.briralor.tyre.presenter.activity;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpikePresenter_Factory implements Factory<SpikePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<SeckillCouponServiceImpl> spikeServiceProvider;

  public SpikePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> spikeServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.spikeServiceProvider = spikeServiceProvider;
  }

  @Override
  public SpikePresenter get() {
    SpikePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    // Queries spikeServiceProvider on every get, so two presenters share a service object only if
    // the provider returns the same object each time.
    SpikePresenter_MembersInjector.injectSpikeService(instance, spikeServiceProvider.get());
    return instance;
  }

  public static SpikePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<SeckillCouponServiceImpl> spikeServiceProvider) {
    return new SpikePresenter_Factory(lifecycleProvider, spikeServiceProvider);
  }

  /**
   * Construction alone, with no fields assigned here.
   */
  public static SpikePresenter newInstance() {
    return new SpikePresenter();
  }
}
