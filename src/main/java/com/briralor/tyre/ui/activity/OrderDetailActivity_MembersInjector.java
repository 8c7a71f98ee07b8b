/*
 * Injects an OrderDetailPresenter into an OrderDetailActivity for Dagger, pairing one provider
 * lookup per injectMembers call with a call to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {

    /**
     * Final and set once in the constructor; a null value here shows up only as a
     * NullPointerException when injectMembers runs.
     */
    private final Provider<OrderDetailPresenter> mPresenterProvider;

    public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter> mPresenterProvider) {
        return new OrderDetailActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(OrderDetailActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
