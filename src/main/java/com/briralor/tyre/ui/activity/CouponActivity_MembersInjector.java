/*
 * Gives a CouponActivity its CouponPresenter for Dagger: injectMembers reads the stored provider
 * and passes the result to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.CouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {

    private final Provider<CouponPresenter> mPresenterProvider;

    public CouponActivity_MembersInjector(Provider<CouponPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CouponActivity> create(Provider<CouponPresenter> mPresenterProvider) {
        return new CouponActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(CouponActivity instance) {
        // The presenter is fetched at injection time, not at construction, so creating this
        // injector does not build a presenter.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
