/*
 * Gives a PresaleOrderManagerActivity its PresaleOrderManagerPresenter: the held provider is asked
 * for one presenter on each injectMembers call, and that presenter is forwarded with the activity
 * to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.PresaleOrderManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PresaleOrderManagerActivity_MembersInjector implements MembersInjector<PresaleOrderManagerActivity> {

    /**
     * Final, so the injector keeps using the provider it was built with.
     */
    private final Provider<PresaleOrderManagerPresenter> mPresenterProvider;

    public PresaleOrderManagerActivity_MembersInjector(Provider<PresaleOrderManagerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PresaleOrderManagerActivity> create(Provider<PresaleOrderManagerPresenter> mPresenterProvider) {
        return new PresaleOrderManagerActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(PresaleOrderManagerActivity instance) {
        // If the provider throws, the base injector is not called.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
