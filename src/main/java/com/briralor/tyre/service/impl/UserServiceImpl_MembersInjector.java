/*
 * Supplies a UserServiceImpl with its UserRepository after construction, using Dagger's
 * MembersInjector: the provider is stored when the injector is built, and each injectMembers call
 * asks it for one repository and writes that repository into the instance's field.
 */
package com.briralor.tyre.service.impl;

import com.briralor.tyre.net.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {

    private final Provider<UserRepository> userRepositoryProvider;

    public UserServiceImpl_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<UserServiceImpl> create(Provider<UserRepository> userRepositoryProvider) {
        return new UserServiceImpl_MembersInjector(userRepositoryProvider);
    }


    @Override
    public void injectMembers(UserServiceImpl instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Static so that callers who already hold a repository can set the field without a provider;
     * it assigns the field directly, so userRepository must be reachable from this package.
     */
    public static void injectUserRepository(UserServiceImpl instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }


}
