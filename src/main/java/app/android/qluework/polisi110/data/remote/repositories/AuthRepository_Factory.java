/*
 * Implements the Dagger Factory contract for AuthRepository. get() takes an AuthService from the
 * held Provider and builds a new repository on every call, with no caching here. create() wraps a
 * provider in a factory, and newInstance() builds a repository straight from a service.
 */
package app.android.qluework.polisi110.data.remote.repositories;

import app.android.qluework.polisi110.data.remote.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
    private final Provider<AuthService> authServiceProvider;

    public AuthRepository_Factory(Provider<AuthService> authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public AuthRepository get() {
        return newInstance(authServiceProvider.get());
    }

    public static AuthRepository_Factory create(Provider<AuthService> authServiceProvider) {
        return new AuthRepository_Factory(authServiceProvider);
    }

    public static AuthRepository newInstance(AuthService authService) {
        return new AuthRepository(authService);
    }
}
