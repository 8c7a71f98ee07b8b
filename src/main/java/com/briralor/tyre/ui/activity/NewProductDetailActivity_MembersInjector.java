/*
 * Supplies a NewProductDetailActivity with its NewProductDetailPresenter through Dagger's
 * MembersInjector: the held provider is queried on each injectMembers call, and the presenter is
 * passed on to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.NewProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NewProductDetailActivity_MembersInjector implements MembersInjector<NewProductDetailActivity> {

    private final Provider<NewProductDetailPresenter> mPresenterProvider;

    public NewProductDetailActivity_MembersInjector(Provider<NewProductDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Returns the interface type; calling create twice gives two separate injectors over the same
     * provider.
     */
    public static MembersInjector<NewProductDetailActivity> create(Provider<NewProductDetailPresenter> mPresenterProvider) {
        return new NewProductDetailActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(NewProductDetailActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
