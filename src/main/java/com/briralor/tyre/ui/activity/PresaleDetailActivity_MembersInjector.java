/*
 * Supplies a PresaleDetailActivity with a PresaleDetailPresenter for Dagger. Construction only
 * stores the provider; injectMembers fetches the presenter and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.PresaleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PresaleDetailActivity_MembersInjector implements MembersInjector<PresaleDetailActivity> {

    private final Provider<PresaleDetailPresenter> mPresenterProvider;

    public PresaleDetailActivity_MembersInjector(Provider<PresaleDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PresaleDetailActivity> create(Provider<PresaleDetailPresenter> mPresenterProvider) {
        return new PresaleDetailActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(PresaleDetailActivity instance) {
        // Because the lookup waits until here, any failure in building the presenter is raised
        // from injectMembers, not from create.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
