/*
 * Populates an existing HomeFragmentPresenter. injectMembers sets the lifecycle provider through
 * BasePresenter_MembersInjector, then the web, home and user service fields, pulling a value from
 * each Provider on every call. HomeFragmentPresenter_Factory calls the same three static setters
 * right after constructing a presenter. A new service field on the presenter therefore needs a
 * Provider, a setter and a call in both classes.
 */
package com.briralor.tyre.presenter.fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.briralor.tyre.base.BasePresenter_MembersInjector;
import com.briralor.tyre.service.impl.HomeServiceImpl;
import com.briralor.tyre.service.impl.UserServiceImpl;
import com.briralor.tyre.service.impl.WebServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentPresenter_MembersInjector implements MembersInjector<HomeFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<WebServiceImpl> webServiceImplProvider;

  private final Provider<HomeServiceImpl> homeServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public HomeFragmentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.webServiceImplProvider = webServiceImplProvider;
    this.homeServiceImplProvider = homeServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<HomeFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<WebServiceImpl> webServiceImplProvider,
      Provider<HomeServiceImpl> homeServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new HomeFragmentPresenter_MembersInjector(
        lifecycleProvider, webServiceImplProvider, homeServiceImplProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(HomeFragmentPresenter instance) {
    // Calling injectMembers twice on the same presenter overwrites every field with fresh Provider
    // results; nothing guards against repeated injection.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    injectWebServiceImpl(instance, webServiceImplProvider.get());
    injectHomeServiceImpl(instance, homeServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct field writes like this one require webServiceImpl, homeServiceImpl and userServiceImpl
   * to be non-private members of HomeFragmentPresenter in this package.
   */
  public static void injectWebServiceImpl(
      HomeFragmentPresenter instance, WebServiceImpl webServiceImpl) {
    instance.webServiceImpl = webServiceImpl;
  }

  public static void injectHomeServiceImpl(
      HomeFragmentPresenter instance, HomeServiceImpl homeServiceImpl) {
    instance.homeServiceImpl = homeServiceImpl;
  }

  /**
   * The argument is stored unchecked, so passing null clears the field.
   */
  public static void injectUserServiceImpl(
      HomeFragmentPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
