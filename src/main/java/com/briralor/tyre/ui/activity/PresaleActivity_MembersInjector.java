/*
 * Injects a PresalePresenter into a PresaleActivity: the provider is kept from construction, and
 * each injectMembers call obtains a presenter and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.PresalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PresaleActivity_MembersInjector implements MembersInjector<PresaleActivity> {

    private final Provider<PresalePresenter> mPresenterProvider;

    public PresaleActivity_MembersInjector(Provider<PresalePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Same as the constructor, but callers get the injector as a MembersInjector without naming
     * this class.
     */
    public static MembersInjector<PresaleActivity> create(Provider<PresalePresenter> mPresenterProvider) {
        return new PresaleActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(PresaleActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
