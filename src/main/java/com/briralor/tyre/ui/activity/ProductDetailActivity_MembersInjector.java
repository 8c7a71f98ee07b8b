/*
 * Injects a ProductDetailPresenter into a ProductDetailActivity through Dagger's MembersInjector,
 * with one provider lookup per injectMembers call and the presenter passed to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.briralor.tyre.ui.activity;

import com.briralor.tyre.base.BaseMvpActivity_MembersInjector;
import com.briralor.tyre.presenter.activity.ProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {

    private final Provider<ProductDetailPresenter> mPresenterProvider;

    public ProductDetailActivity_MembersInjector(Provider<ProductDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProductDetailActivity> create(Provider<ProductDetailPresenter> mPresenterProvider) {
        return new ProductDetailActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(ProductDetailActivity instance) {
        // The provider's type fixes which presenter reaches the base injector; this injector
        // cannot deliver any other presenter type.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
