/*
 * Wires WebActivity to a WebPresenter using Dagger's helper injectors. inject delegates to
 * injectWebActivity, which builds the presenter through its factory. The presenter then gets the
 * parent's lifecycle provider, followed by two services. Each injection creates a new
 * WebServiceImpl with a new WebRepository and a new OrderServiceImpl with a new
 * OrderManagerRepository; nothing is cached. The Builder requires an ActivityComponent before
 * build().
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.ActivityComponent;
import com.briralor.tyre.inject.modules.WebModules;
import com.briralor.tyre.net.repository.OrderManagerRepository;
import com.briralor.tyre.net.repository.WebRepository;
import com.briralor.tyre.presenter.activity.WebPresenter;
import com.briralor.tyre.presenter.activity.WebPresenter_Factory;
import com.briralor.tyre.presenter.activity.WebPresenter_MembersInjector;
import com.briralor.tyre.service.impl.OrderServiceImpl;
import com.briralor.tyre.service.impl.OrderServiceImpl_Factory;
import com.briralor.tyre.service.impl.OrderServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.WebServiceImpl;
import com.briralor.tyre.service.impl.WebServiceImpl_Factory;
import com.briralor.tyre.service.impl.WebServiceImpl_MembersInjector;
import com.briralor.tyre.ui.activity.WebActivity;

import dagger.internal.Preconditions;

public final class DaggerWebComponent implements WebComponent {
  /**
   * The parent component, queried for its lifecycle provider each time a WebPresenter is built.
   */
  private final ActivityComponent activityComponent;

  private DaggerWebComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  private WebServiceImpl injectWebServiceImpl(WebServiceImpl instance) {
    WebServiceImpl_MembersInjector.injectWebRepository(instance, new WebRepository());
    return instance;
  }

  private WebServiceImpl getWebServiceImpl() {
    return injectWebServiceImpl(WebServiceImpl_Factory.newInstance());
  }

  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    OrderServiceImpl_MembersInjector.injectOrderManagerRepository(instance, new OrderManagerRepository());
    return instance;
  }

  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newInstance());
  }

  private WebPresenter injectWebPresenter(WebPresenter instance) {
    // Order is lifecycle provider, then web service, then order service. A null provider throws
    // NullPointerException before either service or repository is created.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    WebPresenter_MembersInjector.injectWebServiceImpl(instance, getWebServiceImpl());
    // The only presenter in this component, and it takes two separate services, each with its own
    // new repository.
    WebPresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
    return instance;
  }

  private WebPresenter getWebPresenter() {
    return injectWebPresenter(WebPresenter_Factory.newInstance());
  }

  private WebActivity injectWebActivity(WebActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWebPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * @deprecated the module instance is not used by the component; this method only checks the
     *     argument for null.
     */
    @Deprecated
    public Builder webModules(WebModules webModules) {
      Preconditions.checkNotNull(webModules);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null at once; a later call overwrites the earlier value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public WebComponent build() {
      // Throws IllegalStateException if activityComponent(...) was never called; the web module
      // setter alone does not satisfy this.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWebComponent(this);
    }
  }
}
