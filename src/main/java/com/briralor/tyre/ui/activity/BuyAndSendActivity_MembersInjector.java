/*
 * Injects a BuyAndSendActivity with a BuyAndSendPresenter for Dagger. It keeps the presenter
 * provider from construction and, on injectMembers, passes one fetched presenter to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.BuyAndSendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BuyAndSendActivity_MembersInjector implements MembersInjector<BuyAndSendActivity> {

    private final Provider<BuyAndSendPresenter> mPresenterProvider;

    public BuyAndSendActivity_MembersInjector(Provider<BuyAndSendPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BuyAndSendActivity> create(Provider<BuyAndSendPresenter> mPresenterProvider) {
        return new BuyAndSendActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(BuyAndSendActivity instance) {
        // This class stores no presenter, so whether repeated calls share one presenter depends on
        // the provider's binding.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
