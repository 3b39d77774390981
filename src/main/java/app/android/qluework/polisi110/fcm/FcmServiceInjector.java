/*
 * Dagger members injector that gives FcmReceiverService its LocalRepository, taking a value from
 * the provider on each injectMembers call.
 */
package app.android.qluework.polisi110.fcm;

import app.android.qluework.polisi110.data.local.db.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmServiceInjector implements MembersInjector<FcmReceiverService> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public FcmServiceInjector(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(FcmReceiverService instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectLocalRepository(FcmReceiverService service, LocalRepository localRepository) {
    // Writes the package-private field directly, so this injector must stay in the same package as
    // the service.
    service.localRepository = localRepository;
  }
}
