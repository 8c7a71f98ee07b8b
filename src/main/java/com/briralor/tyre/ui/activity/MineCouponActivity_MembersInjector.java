/*
 * Injects a MineCouponPresenter into a MineCouponActivity: the constructor keeps the provider, and
 * each injectMembers call fetches one presenter and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.MineCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MineCouponActivity_MembersInjector implements MembersInjector<MineCouponActivity> {

    private final Provider<MineCouponPresenter> mPresenterProvider;

    public MineCouponActivity_MembersInjector(Provider<MineCouponPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MineCouponActivity> create(Provider<MineCouponPresenter> mPresenterProvider) {
        return new MineCouponActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(MineCouponActivity instance) {
        // A null instance is passed straight through; what happens to it is left to the base
        // injector.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
