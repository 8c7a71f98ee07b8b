/*
 * Gives a PayActivity its PayPresenter: injectMembers reads the stored provider and passes the
 * presenter to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {

    private final Provider<PayPresenter> mPresenterProvider;

    public PayActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayActivity> create(Provider<PayPresenter> mPresenterProvider) {
        return new PayActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(PayActivity instance) {
        // The lookup happens before the base call, so if the provider throws, this code never
        // passes the activity on.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
