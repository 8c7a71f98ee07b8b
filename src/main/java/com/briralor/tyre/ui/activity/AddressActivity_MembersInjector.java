/*
 * Hands an AddressActivity its AddressPresenter for Dagger: the provider given at construction is
 * queried on each injectMembers call, and the result goes to
 * BaseMvpActivity_MembersInjector.injectMPresenter instead of being assigned here.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {

    private final Provider<AddressPresenter> mPresenterProvider;

    public AddressActivity_MembersInjector(Provider<AddressPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddressActivity> create(Provider<AddressPresenter> mPresenterProvider) {
        return new AddressActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(AddressActivity instance) {
        // Nothing is cached here, so calling injectMembers twice asks the provider twice.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
