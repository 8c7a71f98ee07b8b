/*
 * Gives an OrderConfirmActivity its OrderConfirmPresenter: the provider stored at construction is
 * read once per injectMembers call, and the presenter goes to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.OrderConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderConfirmActivity_MembersInjector implements MembersInjector<OrderConfirmActivity> {

    private final Provider<OrderConfirmPresenter> mPresenterProvider;

    public OrderConfirmActivity_MembersInjector(Provider<OrderConfirmPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderConfirmActivity> create(Provider<OrderConfirmPresenter> mPresenterProvider) {
        return new OrderConfirmActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(OrderConfirmActivity instance) {
        // This class writes no field itself; everything after the lookup is left to the base
        // injector.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
