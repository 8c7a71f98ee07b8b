/*
 * Wires presenters into the seckill, coupon and spike activities. Each inject call builds a new
 * presenter, gives it the parent ActivityComponent's lifecycle provider and a new
 * SeckillCouponServiceImpl, and stores it in the activity's mPresenter field. All three presenters
 * take the same service type, but nothing is cached, so each gets its own service with its own
 * UserRepository and SeckillRepository. The Builder needs an ActivityComponent before build()
 * succeeds.
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.ActivityComponent;
import com.briralor.tyre.inject.modules.SeckillCouponModules;
import com.briralor.tyre.net.repository.SeckillRepository;
import com.briralor.tyre.net.repository.UserRepository;
import com.briralor.tyre.presenter.activity.CouponPresenter;
import com.briralor.tyre.presenter.activity.CouponPresenter_Factory;
import com.briralor.tyre.presenter.activity.CouponPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SeckillPresenter;
import com.briralor.tyre.presenter.activity.SeckillPresenter_Factory;
import com.briralor.tyre.presenter.activity.SeckillPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SpikePresenter;
import com.briralor.tyre.presenter.activity.SpikePresenter_Factory;
import com.briralor.tyre.presenter.activity.SpikePresenter_MembersInjector;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl_Factory;
import com.briralor.tyre.service.impl.SeckillCouponServiceImpl_MembersInjector;
import com.briralor.tyre.ui.activity.CouponActivity;
import com.briralor.tyre.ui.activity.SeckillActivity;
import com.briralor.tyre.ui.activity.SpikeActivity;

import dagger.internal.Preconditions;

public final class DaggerSeckillCouponComponent implements SeckillCouponComponent {
  /**
   * Set once in the constructor. lifecycleProvider() is called on it again for each presenter
   * built.
   */
  private final ActivityComponent activityComponent;

  private DaggerSeckillCouponComponent(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new service on every call. For example, inject(CouponActivity) creates four objects:
   * one presenter, one service, one UserRepository and one SeckillRepository.
   */
  private SeckillCouponServiceImpl getSeckillCouponServiceImpl() {
    return injectSeckillCouponServiceImpl(SeckillCouponServiceImpl_Factory.newInstance());
  }

  private SeckillPresenter getSeckillPresenter() {
    return injectSeckillPresenter(SeckillPresenter_Factory.newInstance());
  }

  private CouponPresenter getCouponPresenter() {
    return injectCouponPresenter(CouponPresenter_Factory.newInstance());
  }

  private SpikePresenter getSpikePresenter() {
    return injectSpikePresenter(SpikePresenter_Factory.newInstance());
  }

  /**
   * Injecting the same activity again replaces its presenter with a newly built one.
   */
  @Override
  public void inject(SeckillActivity activity) {
    injectSeckillActivity(activity);
  }

  @Override
  public void inject(CouponActivity activity) {
    injectCouponActivity(activity);
  }

  @Override
  public void inject(SpikeActivity activity) {
    injectSpikeActivity(activity);
  }

  private SeckillCouponServiceImpl injectSeckillCouponServiceImpl(
      SeckillCouponServiceImpl instance) {
    // Both repositories are created with new and set before the service is returned, so every
    // returned service has both.
    SeckillCouponServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
    SeckillCouponServiceImpl_MembersInjector.injectSeckillRepository(instance, new SeckillRepository());
    return instance;
  }

  private SeckillPresenter injectSeckillPresenter(SeckillPresenter instance) {
    // Throws NullPointerException with this message if the parent returns null. All three
    // presenter injectors here begin with this check.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    SeckillPresenter_MembersInjector.injectSeckillCouponServiceImpl(instance, getSeckillCouponServiceImpl());
    return instance;
  }

  private SeckillActivity injectSeckillActivity(SeckillActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSeckillPresenter());
    return instance;
  }

  private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    CouponPresenter_MembersInjector.injectSeckillCouponServiceImpl(instance, getSeckillCouponServiceImpl());
    return instance;
  }

  private CouponActivity injectCouponActivity(CouponActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCouponPresenter());
    return instance;
  }

  private SpikePresenter injectSpikePresenter(SpikePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // SpikePresenter takes the same service type, but through injectSpikeService rather than the
    // injectSeckillCouponServiceImpl used by the other two presenters.
    SpikePresenter_MembersInjector.injectSpikeService(instance, getSeckillCouponServiceImpl());
    return instance;
  }

  private SpikeActivity injectSpikeActivity(SpikeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSpikePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * @deprecated the module instance is not used by this component; this method only checks for null.
     */
    @Deprecated
    public Builder seckillCouponModules(SeckillCouponModules seckillCouponModules) {
      // Only rejects null. The module is otherwise dropped and never read.
      Preconditions.checkNotNull(seckillCouponModules);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null immediately. A later call replaces the stored value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SeckillCouponComponent build() {
      // Throws IllegalStateException if activityComponent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSeckillCouponComponent(activityComponent);
    }
  }
}
