/*
 * Gives a SalesmanLoginActivity a SalesManLoginPresenter (note the different capitalisation of the
 * two names): injectMembers reads the stored provider and passes the result to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.SalesManLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SalesmanLoginActivity_MembersInjector implements MembersInjector<SalesmanLoginActivity> {

    private final Provider<SalesManLoginPresenter> mPresenterProvider;

    public SalesmanLoginActivity_MembersInjector(Provider<SalesManLoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SalesmanLoginActivity> create(Provider<SalesManLoginPresenter> mPresenterProvider) {
        return new SalesmanLoginActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(SalesmanLoginActivity instance) {
        // The provider is read only here, so building this injector creates no presenter.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
