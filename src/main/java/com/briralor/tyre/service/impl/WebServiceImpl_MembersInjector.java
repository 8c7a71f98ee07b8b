/*
 * Writes a WebRepository into an existing WebServiceImpl through Dagger's MembersInjector.
 * WebServiceImpl_Factory.get calls the static injectWebRepository, so objects it builds get the
 * same field assignment as objects injected here.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.WebRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WebServiceImpl_MembersInjector implements MembersInjector<WebServiceImpl> {

    private final Provider<WebRepository> webRepositoryProvider;

    public WebServiceImpl_MembersInjector(Provider<WebRepository> webRepositoryProvider) {
        this.webRepositoryProvider = webRepositoryProvider;
    }

    public static MembersInjector<WebServiceImpl> create(Provider<WebRepository> webRepositoryProvider) {
        return new WebServiceImpl_MembersInjector(webRepositoryProvider);
    }


    @Override
    public void injectMembers(WebServiceImpl instance) {
        // Each call does one provider lookup; a null provider given at construction fails here
        // with NullPointerException, not earlier.
        injectWebRepository(instance, webRepositoryProvider.get());
    }

    public static void injectWebRepository(WebServiceImpl instance, WebRepository webRepository) {
        instance.webRepository = webRepository;
    }


}
