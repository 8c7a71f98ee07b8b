/*
 * Injects an AddressEditPresenter into an AddressEditActivity: create or the constructor stores
 * the presenter provider, and injectMembers fetches one presenter and passes it to
 * BaseMvpActivity_MembersInjector.injectMPresenter, the same call every activity injector in this
 * package makes.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.AddressEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {

    private final Provider<AddressEditPresenter> mPresenterProvider;

    public AddressEditActivity_MembersInjector(Provider<AddressEditPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddressEditActivity> create(Provider<AddressEditPresenter> mPresenterProvider) {
        return new AddressEditActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(AddressEditActivity instance) {
        // The provider is not checked when stored, so a null one shows up only here.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
