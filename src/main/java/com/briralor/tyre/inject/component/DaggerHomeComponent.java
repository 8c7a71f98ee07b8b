/*
 * Injects presenters into three home fragment types using the parent FragmentComponent's lifecycle
 * provider. HomeFragment and HomeNewFragment both receive a HomeFragmentPresenter wired with web,
 * home and user services, each holding its own newly constructed repository, while HomeV2Fragment
 * receives a HomeV2Presenter that gets only the lifecycle provider. The component keeps no
 * instances, so each inject call requests its own presenter and services. The parent
 * FragmentComponent must be given to the Builder before build().
 */
package com.briralor.tyre.inject.component;

import com.briralor.tyre.base.BaseMvpFragment_MembersInjector;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.inject.FragmentComponent;
import com.briralor.tyre.inject.modules.HomeModules;
import com.briralor.tyre.net.repository.ProductRepository;
import com.briralor.tyre.net.repository.UserRepository;
import com.briralor.tyre.net.repository.WebRepository;
import com.briralor.tyre.presenter.fragment.HomeFragmentPresenter;
import com.briralor.tyre.presenter.fragment.HomeFragmentPresenter_Factory;
import com.briralor.tyre.presenter.fragment.HomeFragmentPresenter_MembersInjector;
import com.briralor.tyre.presenter.fragment.HomeV2Presenter;
import com.briralor.tyre.presenter.fragment.HomeV2Presenter_Factory;
import com.briralor.tyre.service.impl.HomeServiceImpl;
import com.briralor.tyre.service.impl.HomeServiceImpl_Factory;
import com.briralor.tyre.service.impl.HomeServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.UserServiceImpl;
import com.briralor.tyre.service.impl.UserServiceImpl_Factory;
import com.briralor.tyre.service.impl.UserServiceImpl_MembersInjector;
import com.briralor.tyre.service.impl.WebServiceImpl;
import com.briralor.tyre.service.impl.WebServiceImpl_Factory;
import com.briralor.tyre.service.impl.WebServiceImpl_MembersInjector;
import com.briralor.tyre.ui.fragment.HomeFragment;
import com.briralor.tyre.ui.fragment.HomeNewFragment;
import com.briralor.tyre.ui.fragment.HomeV2Fragment;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerHomeComponent implements HomeComponent {
  private final FragmentComponent fragmentComponent;

  private DaggerHomeComponent(FragmentComponent fragmentComponentParam) {
    this.fragmentComponent = fragmentComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Shares the HomeFragment wiring path, so changing how HomeFragmentPresenter is built affects
   * both fragment types.
   */
  @Override
  public void inject(HomeNewFragment fragment) {
    injectHomeNewFragment(fragment);
  }

  /**
   * Takes a separate path whose presenter gets no services, only the lifecycle provider.
   */
  @Override
  public void inject(HomeV2Fragment fragment) {
    injectHomeV2Fragment(fragment);
  }

  /**
   * Creates the service and sets a new WebRepository on it before returning, so each presenter
   * holds its own repository.
   */
  private WebServiceImpl getWebServiceImpl() {
    return injectWebServiceImpl(WebServiceImpl_Factory.newInstance());
  }

  /**
   * Uses a ProductRepository, not a home-specific repository, as set in injectHomeServiceImpl.
   */
  private HomeServiceImpl getHomeServiceImpl() {
    return injectHomeServiceImpl(HomeServiceImpl_Factory.newInstance());
  }

  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
  }

  /**
   * Called once per HomeFragment or HomeNewFragment injection, so two fragments injected by this
   * component do not share a presenter.
   */
  private HomeFragmentPresenter getHomeFragmentPresenter() {
    return injectHomeFragmentPresenter(HomeFragmentPresenter_Factory.newInstance());
  }

  private HomeV2Presenter getHomeV2Presenter() {
    return injectHomeV2Presenter(HomeV2Presenter_Factory.newInstance());
  }

  private WebServiceImpl injectWebServiceImpl(WebServiceImpl instance) {
    WebServiceImpl_MembersInjector.injectWebRepository(instance, new WebRepository());
    return instance;
  }

  private HomeServiceImpl injectHomeServiceImpl(HomeServiceImpl instance) {
    HomeServiceImpl_MembersInjector.injectProductRepository(instance, new ProductRepository());
    return instance;
  }

  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectUserRepository(instance, new UserRepository());
    return instance;
  }

  /**
   * Sets the lifecycle provider first, then the three services in web, home, user order; a null
   * provider from the parent throws NullPointerException before any service is built.
   */
  private HomeFragmentPresenter injectHomeFragmentPresenter(HomeFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(fragmentComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    HomeFragmentPresenter_MembersInjector.injectWebServiceImpl(instance, getWebServiceImpl());
    HomeFragmentPresenter_MembersInjector.injectHomeServiceImpl(instance, getHomeServiceImpl());
    HomeFragmentPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHomeFragmentPresenter());
    return instance;
  }

  /**
   * Same presenter type and wiring as injectHomeFragment; only the fragment class differs.
   */
  private HomeNewFragment injectHomeNewFragment(HomeNewFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHomeFragmentPresenter());
    return instance;
  }

  /**
   * No service is injected here, so any service this presenter needs must come from elsewhere.
   */
  private HomeV2Presenter injectHomeV2Presenter(HomeV2Presenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(fragmentComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeV2Fragment injectHomeV2Fragment(HomeV2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHomeV2Presenter());
    return instance;
  }

  public static final class Builder {
    private FragmentComponent fragmentComponent;

    private Builder() {
    }

    /**
     * Accepts and null-checks the module but discards it, so it has no effect on the built
     * component.
     */
    @Deprecated
    public Builder homeModules(HomeModules homeModules) {
      Preconditions.checkNotNull(homeModules);
      return this;
    }

    public Builder fragmentComponent(FragmentComponent fragmentComponent) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if fragmentComponent() was not called first; homeModules() does
     * not satisfy this requirement.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerHomeComponent(fragmentComponent);
    }
  }
}
