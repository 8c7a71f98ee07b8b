/*
 * Produces HomeFragmentPresenter instances wired with four dependencies: the lifecycle provider
 * from the base presenter plus the web, home and user service fields. get() constructs the
 * presenter, then asks each of the four Providers for a value in turn. It stores each value
 * through the static helpers of BasePresenter_MembersInjector and
 * HomeFragmentPresenter_MembersInjector. The Providers are fixed at construction and reused for
 * every get() call, so one factory can hand out many presenters.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.HomeServiceImpl;
import com.briralor.tyre.service.impl.UserServiceImpl;
import com.briralor.tyre.service.impl.WebServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<WebServiceImpl> webServiceImplProvider;

  private final Provider<HomeServiceImpl> homeServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Providers are stored without checks; a null one only fails, with a NullPointerException, when
   * get() calls it.
   */
  public HomeFragmentPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.webServiceImplProvider = webServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    HomeFragmentPresenter instance = new HomeFragmentPresenter();
    // The base-class field goes first, matching the order in
    // HomeFragmentPresenter_MembersInjector.injectMembers; if a Provider throws, the exception
    // leaves this method and the half-filled presenter is never returned.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    HomeFragmentPresenter_MembersInjector.injectWebServiceImpl(instance, webServiceImplProvider.get());
    HomeFragmentPresenter_MembersInjector.injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    HomeFragmentPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static HomeFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new HomeFragmentPresenter_Factory(
        lifecycleProvider, webServiceImplProvider, homeServiceImplProvider, userServiceImplProvider);
  }

  public static HomeFragmentPresenter newInstance() {
    return new HomeFragmentPresenter();
  }
}
