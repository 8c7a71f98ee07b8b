/*
 * Gives a BrandActivity its BrandPresenter: the stored provider is read on each injectMembers
 * call, and the presenter is passed to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.BrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BrandActivity_MembersInjector implements MembersInjector<BrandActivity> {

    private final Provider<BrandPresenter> mPresenterProvider;

    public BrandActivity_MembersInjector(Provider<BrandPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that returns the MembersInjector interface type, so callers do not depend on
     * this concrete class.
     */
    public static MembersInjector<BrandActivity> create(Provider<BrandPresenter> mPresenterProvider) {
        return new BrandActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(BrandActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
