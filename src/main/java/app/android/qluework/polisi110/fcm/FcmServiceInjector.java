package app.android.qluework.polisi110.fcm;

import app.android.qluework.polisi110.data.local.db.LocalRepository;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so FcmReceiverService.localRepository must stay visible within this
 * package.
 */
public final class FcmServiceInjector implements MembersInjector<FcmReceiverService> {
  public static void injectLocalRepository(FcmReceiverService service, LocalRepository localRepository) {
    service.localRepository = localRepository;
  }
}
