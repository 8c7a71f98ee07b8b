/*
 * Supplies a ChooseCouponActivity with a ChooseCouponPresenter after construction: create wraps
 * the provider, and injectMembers reads it once per call and forwards the presenter to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.ChooseCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ChooseCouponActivity_MembersInjector implements MembersInjector<ChooseCouponActivity> {

    /**
     * Held for the injector's lifetime and never replaced, so every injection uses the same
     * provider.
     */
    private final Provider<ChooseCouponPresenter> mPresenterProvider;

    public ChooseCouponActivity_MembersInjector(Provider<ChooseCouponPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChooseCouponActivity> create(Provider<ChooseCouponPresenter> mPresenterProvider) {
        return new ChooseCouponActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(ChooseCouponActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
