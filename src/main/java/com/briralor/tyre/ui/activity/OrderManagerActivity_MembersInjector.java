/*
 * Supplies an OrderManagerActivity with an OrderManagerPresenter: create wraps the provider, and
 * injectMembers takes one presenter from it and forwards it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.OrderManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderManagerActivity_MembersInjector implements MembersInjector<OrderManagerActivity> {

    private final Provider<OrderManagerPresenter> mPresenterProvider;

    public OrderManagerActivity_MembersInjector(Provider<OrderManagerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderManagerActivity> create(Provider<OrderManagerPresenter> mPresenterProvider) {
        return new OrderManagerActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(OrderManagerActivity instance) {
        // The provider is consulted on every call, so injecting the same activity twice requests a
        // presenter twice.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
