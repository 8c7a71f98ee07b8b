/*
 * Builds WebServiceImpl objects for Dagger in two steps: newInstance runs the no-argument
 * constructor, then get fills in webRepository through
 * WebServiceImpl_MembersInjector.injectWebRepository.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.WebRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WebServiceImpl_Factory implements Factory<WebServiceImpl> {

    private final Provider<WebRepository> webRepositoryProvider;

    public WebServiceImpl_Factory(Provider<WebRepository> webRepositoryProvider) {
        this.webRepositoryProvider = webRepositoryProvider;
    }

    @Override
    public WebServiceImpl get() {
        // Each get call makes a fresh WebServiceImpl, and the repository is set only after the
        // constructor returns, so the constructor never sees it.
        WebServiceImpl instance = newInstance();
        WebServiceImpl_MembersInjector.injectWebRepository(instance, webRepositoryProvider.get());
        return instance;
    }

    public static WebServiceImpl_Factory create(Provider<WebRepository> webRepositoryProvider) {
        return new WebServiceImpl_Factory(webRepositoryProvider);
    }

    public static WebServiceImpl newInstance() {
        return new WebServiceImpl();
    }


}
