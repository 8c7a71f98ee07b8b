/*
 * Injects a SearchDefaultPresenter into a SearchDefaultActivity for Dagger: the provider passed at
 * construction is queried on each injectMembers call, and the presenter goes to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.SearchDefaultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchDefaultActivity_MembersInjector implements MembersInjector<SearchDefaultActivity> {

    /**
     * Set once and never changed; a null provider is accepted here and fails only when
     * injectMembers calls get.
     */
    private final Provider<SearchDefaultPresenter> mPresenterProvider;

    public SearchDefaultActivity_MembersInjector(Provider<SearchDefaultPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchDefaultActivity> create(Provider<SearchDefaultPresenter> mPresenterProvider) {
        return new SearchDefaultActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(SearchDefaultActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
