/*
 * Wires order screens to their presenters using Dagger's member-injection helpers, taking the
 * lifecycle provider from an ActivityComponent passed in through the nested Builder. Each inject
 * call builds a new presenter, gives it the lifecycle provider, then a new service when that
 * presenter takes one, and finally stores the presenter on the activity. Nothing is cached between
 * calls, so every activity gets its own presenter, service and repository. The Builder must have
 * an ActivityComponent set before build, and that component is the only state shared by all
 * injections.
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.ActivityComponent;
import com.briralor.tyre.inject.modules.OrderModules;
import com.briralor.tyre.net.repository.OrderManagerRepository;
import com.briralor.tyre.presenter.activity.ChooseCouponPresenter;
import com.briralor.tyre.presenter.activity.ChooseCouponPresenter_Factory;
import com.briralor.tyre.presenter.activity.OrderConfirmPresenter;
import com.briralor.tyre.presenter.activity.OrderConfirmPresenter_Factory;
import com.briralor.tyre.presenter.activity.OrderConfirmPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.OrderDetailPresenter;
import com.briralor.tyre.presenter.activity.OrderDetailPresenter_Factory;
import com.briralor.tyre.presenter.activity.OrderDetailPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.OrderManagerPresenter;
import com.briralor.tyre.presenter.activity.OrderManagerPresenter_Factory;
import com.briralor.tyre.presenter.activity.OrderManagerPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.PayPresenter;
import com.briralor.tyre.presenter.activity.PayPresenter_Factory;
import com.briralor.tyre.presenter.activity.PayPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.PresaleOrderManagerPresenter;
import com.briralor.tyre.presenter.activity.PresaleOrderManagerPresenter_Factory;
import com.briralor.tyre.presenter.activity.PresaleOrderManagerPresenter_MembersInjector;
import com.briralor.tyre.presenter.activity.SecondOrderPresenter;
import com.briralor.tyre.presenter.activity.SecondOrderPresenter_Factory;
import com.briralor.tyre.presenter.activity.SecondOrderPresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderManagerServiceImpl;
import com.briralor.tyre.service.impl.OrderManagerServiceImpl_Factory;
import com.briralor.tyre.service.impl.OrderManagerServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.OrderServiceImpl_Factory;
import com.briralor.tyre.service.impl.OrderServiceImpl_MembersInjector;
import com.briralor.tyre.ui.activity.ChooseCouponActivity;
import com.briralor.tyre.ui.activity.OrderConfirmActivity;
import com.briralor.tyre.ui.activity.OrderDetailActivity;
import com.briralor.tyre.ui.activity.OrderManagerActivity;
import com.briralor.tyre.ui.activity.PayActivity;
import com.briralor.tyre.ui.activity.PresaleOrderManagerActivity;
import com.briralor.tyre.ui.activity.SecondOrderManagerActivity;

import dagger.internal.Preconditions;

public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Set once in the constructor and never reassigned; it is read again on every presenter
   * injection, so the lifecycle provider is fetched fresh each time rather than stored here.
   */
  private final ActivityComponent activityComponent;

  /**
   * Copies the component without checking it, relying on build to have already rejected an unset
   * value.
   */
  private DaggerOrderComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a brand-new service with its own new repository; there is no scoping, so two
   * OrderManagerActivity injections get two independent service objects.
   */
  private OrderManagerServiceImpl getOrderManagerServiceImpl() {
    return injectOrderManagerServiceImpl(OrderManagerServiceImpl_Factory.newInstance());
  }

  private OrderManagerPresenter getOrderManagerPresenter() {
    return injectOrderManagerPresenter(OrderManagerPresenter_Factory.newInstance());
  }

  /**
   * Used by five presenters, but still unscoped: every caller receives a separate OrderServiceImpl
   * backed by a separate OrderManagerRepository.
   */
  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newInstance());
  }

  private OrderDetailPresenter getOrderDetailPresenter() {
    return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance());
  }

  private OrderConfirmPresenter getOrderConfirmPresenter() {
    return injectOrderConfirmPresenter(OrderConfirmPresenter_Factory.newInstance());
  }

  private PayPresenter getPayPresenter() {
    return injectPayPresenter(PayPresenter_Factory.newInstance());
  }

  private ChooseCouponPresenter getChooseCouponPresenter() {
    return injectChooseCouponPresenter(ChooseCouponPresenter_Factory.newInstance());
  }

  private SecondOrderPresenter getSecondOrderPresenter() {
    return injectSecondOrderPresenter(SecondOrderPresenter_Factory.newInstance());
  }

  private PresaleOrderManagerPresenter getPresaleOrderManagerPresenter() {
    return injectPresaleOrderManagerPresenter(PresaleOrderManagerPresenter_Factory.newInstance());
  }

  /**
   * Each inject overload only delegates to its private helper and discards the returned instance,
   * since the activity is populated in place.
   */
  @Override
  public void inject(OrderManagerActivity activity) {
    injectOrderManagerActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(OrderConfirmActivity activity) {
    injectOrderConfirmActivity(activity);
  }

  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  @Override
  public void inject(ChooseCouponActivity activity) {
    injectChooseCouponActivity(activity);
  }

  @Override
  public void inject(SecondOrderManagerActivity activity) {
    injectSecondOrderManagerActivity(activity);
  }

  @Override
  public void inject(PresaleOrderManagerActivity activity) {
    injectPresaleOrderManagerActivity(activity);
  }

  /**
   * The repository is created with a plain constructor call here, not supplied by any module, so
   * every service instance owns a distinct repository.
   */
  private OrderManagerServiceImpl injectOrderManagerServiceImpl(OrderManagerServiceImpl instance) {
    OrderManagerServiceImpl_MembersInjector.injectRepository(
        instance, new OrderManagerRepository());
    return instance;
  }

  /**
   * Fills the lifecycle provider before the service. If activityComponent returns null,
   * checkNotNull throws a NullPointerException with this message before any service is built.
   */
  private OrderManagerPresenter injectOrderManagerPresenter(OrderManagerPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // This presenter alone receives an OrderManagerServiceImpl; every other presenter that takes a
    // service receives an OrderServiceImpl.
    OrderManagerPresenter_MembersInjector.injectOrderService(
        instance, getOrderManagerServiceImpl());
    return instance;
  }

  private OrderManagerActivity injectOrderManagerActivity(OrderManagerActivity instance) {
    // The presenter is fully wired before it is assigned, so the activity never holds a presenter
    // missing its lifecycle provider or service.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderManagerPresenter());
    return instance;
  }

  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    OrderServiceImpl_MembersInjector.injectOrderManagerRepository(
        instance, new OrderManagerRepository());
    return instance;
  }

  private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    OrderDetailPresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  private OrderConfirmPresenter injectOrderConfirmPresenter(OrderConfirmPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    OrderConfirmPresenter_MembersInjector.injectOrderServiceImpl(
        instance, getOrderServiceImpl());
    return instance;
  }

  private OrderConfirmActivity injectOrderConfirmActivity(OrderConfirmActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderConfirmPresenter());
    return instance;
  }

  /**
   * For example, inject(PayActivity) creates a PayPresenter, reads the lifecycle provider, then
   * creates an OrderServiceImpl and its OrderManagerRepository, so three new objects come from one
   * call.
   */
  private PayPresenter injectPayPresenter(PayPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PayPresenter_MembersInjector.injectOrderServiceImpl(
        instance, getOrderServiceImpl());
    return instance;
  }

  private PayActivity injectPayActivity(PayActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPayPresenter());
    return instance;
  }

  /**
   * Only the lifecycle provider is injected here; this presenter takes no service.
   */
  private ChooseCouponPresenter injectChooseCouponPresenter(ChooseCouponPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChooseCouponActivity injectChooseCouponActivity(ChooseCouponActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChooseCouponPresenter());
    return instance;
  }

  /**
   * Although the activity is SecondOrderManagerActivity, its presenter goes through
   * injectOrderService and is given an OrderServiceImpl, not an OrderManagerServiceImpl.
   */
  private SecondOrderPresenter injectSecondOrderPresenter(SecondOrderPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SecondOrderPresenter_MembersInjector.injectOrderService(
        instance, getOrderServiceImpl());
    return instance;
  }

  private SecondOrderManagerActivity injectSecondOrderManagerActivity(
      SecondOrderManagerActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSecondOrderPresenter());
    return instance;
  }

  private PresaleOrderManagerPresenter injectPresaleOrderManagerPresenter(
      PresaleOrderManagerPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PresaleOrderManagerPresenter_MembersInjector.injectOrderService(
        instance, getOrderServiceImpl());
    return instance;
  }

  private PresaleOrderManagerActivity injectPresaleOrderManagerActivity(
      PresaleOrderManagerActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPresaleOrderManagerPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    /**
     * Private so that instances can only be obtained through the static builder method.
     */
    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder orderModules(OrderModules orderModules) {
      Preconditions.checkNotNull(orderModules);
      return this;
    }

    /**
     * Rejects null right at the call site with a NullPointerException; calling it again replaces
     * the earlier component.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public OrderComponent build() {
      // Throws an IllegalStateException naming ActivityComponent if activityComponent was never
      // set, so a built component always has a non-null activityComponent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerOrderComponent(this);
    }
  }
}
