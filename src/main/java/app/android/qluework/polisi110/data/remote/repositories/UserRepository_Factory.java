/*
 * Implements the Dagger Factory contract for UserRepository. get() takes a UserService from the
 * held Provider and builds a new repository on every call, with no caching here. create() wraps a
 * provider in a factory, and newInstance() builds a repository straight from a service.
 */
package app.android.qluework.polisi110.data.remote.repositories;

import app.android.qluework.polisi110.data.remote.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<UserService> userServiceProvider;

    public UserRepository_Factory(Provider<UserService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public UserRepository get() {
        return newInstance(userServiceProvider.get());
    }

    public static UserRepository_Factory create(Provider<UserService> userServiceProvider) {
        return new UserRepository_Factory(userServiceProvider);
    }

    public static UserRepository newInstance(UserService userService) {
        return new UserRepository(userService);
    }
}
