/*
 * Supplies a BalanceActivity with a BalancePresenter through Dagger's MembersInjector: the only
 * work is one provider lookup per injectMembers call, handed on to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.BalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BalanceActivity_MembersInjector implements MembersInjector<BalanceActivity> {

    private final Provider<BalancePresenter> mPresenterProvider;

    public BalanceActivity_MembersInjector(Provider<BalancePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BalanceActivity> create(Provider<BalancePresenter> mPresenterProvider) {
        return new BalanceActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(BalanceActivity instance) {
        // The provider's type parameter fixes the presenter type, so only a BalancePresenter
        // reaches the base injector from here.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
