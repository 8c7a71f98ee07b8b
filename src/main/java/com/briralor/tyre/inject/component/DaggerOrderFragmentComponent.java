/*
 * Wires OrderFragment to a new OrderPresenter, drawing the lifecycle provider from a
 * FragmentComponent supplied through the Builder. Injection builds an OrderServiceImpl with a new
 * OrderManagerRepository, gives the presenter its lifecycle provider and then that service, and
 * stores the presenter on the fragment. No instance is cached, so each inject call produces a
 * separate presenter, service and repository.
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpFragment_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.FragmentComponent;
import com.briralor.tyre.inject.modules.OrderModules;
import com.briralor.tyre.net.repository.OrderManagerRepository;
import com.briralor.tyre.presenter.fragment.OrderPresenter;
import com.briralor.tyre.presenter.fragment.OrderPresenter_Factory;
import com.briralor.tyre.presenter.fragment.OrderPresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.OrderServiceImpl_Factory;
import com.briralor.tyre.service.impl.OrderServiceImpl_MembersInjector;
import com.briralor.tyre.ui.fragment.OrderFragment;

import dagger.internal.Preconditions;

public final class DaggerOrderFragmentComponent implements OrderFragmentComponent {
  /**
   * Required by build and read on every presenter injection to get the lifecycle provider.
   */
  private final FragmentComponent fragmentComponent;

  private DaggerOrderFragmentComponent(Builder builder) {
    this.fragmentComponent = builder.fragmentComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newInstance());
  }

  private OrderPresenter getOrderPresenter() {
    return injectOrderPresenter(OrderPresenter_Factory.newInstance());
  }

  @Override
  public void inject(OrderFragment fragment) {
    injectOrderFragment(fragment);
  }

  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    OrderServiceImpl_MembersInjector.injectOrderManagerRepository(
        instance, new OrderManagerRepository());
    return instance;
  }

  /**
   * The lifecycle provider is null-checked first, so a null from fragmentComponent fails with a
   * NullPointerException before the service is created.
   */
  private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            fragmentComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    OrderPresenter_MembersInjector.injectOrderService(instance, getOrderServiceImpl());
    return instance;
  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {
    // The presenter is finished before it is assigned, so the fragment only ever sees a fully
    // populated presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private FragmentComponent fragmentComponent;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder orderModules(OrderModules orderModules) {
      Preconditions.checkNotNull(orderModules);
      return this;
    }

    /**
     * Throws a NullPointerException on a null argument; a later call overwrites the earlier
     * component.
     */
    public Builder fragmentComponent(FragmentComponent fragmentComponent) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
      return this;
    }

    public OrderFragmentComponent build() {
      // Fails with an IllegalStateException if fragmentComponent was never set, which keeps the
      // component's field non-null.
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerOrderFragmentComponent(this);
    }
  }
}
