/*
 * Implements the Dagger Factory contract for IssueRepository. get() asks the held Provider for an
 * IssueService and constructs a new repository on every call, with no caching here. create() wraps
 * a provider in a factory, and newInstance() builds a repository straight from a service.
 */
package app.android.qluework.polisi110.data.remote.repositories;

import app.android.qluework.polisi110.data.remote.services.IssueService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueRepository_Factory implements Factory<IssueRepository> {
    private final Provider<IssueService> issueServiceProvider;

    public IssueRepository_Factory(Provider<IssueService> issueServiceProvider) {
        this.issueServiceProvider = issueServiceProvider;
    }

    @Override
    public IssueRepository get() {
        return newInstance(issueServiceProvider.get());
    }

    public static IssueRepository_Factory create(Provider<IssueService> issueServiceProvider) {
        return new IssueRepository_Factory(issueServiceProvider);
    }

    public static IssueRepository newInstance(IssueService issueService) {
        return new IssueRepository(issueService);
    }
}
