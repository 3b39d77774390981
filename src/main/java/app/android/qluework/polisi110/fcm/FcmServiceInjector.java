package app.android.qluework.polisi110.fcm;

import app.android.qluework.polisi110.data.local.db.LocalRepository;

import d.b_2;

/**
 * Assigns the field directly, so FcmReceiverService.localRepository must stay visible within this
 * package.
 */
public final class FcmServiceInjector implements b_2<FcmReceiverService> {
  public static void injectLocalRepository(FcmReceiverService service, LocalRepository localRepository) {
    service.localRepository = localRepository;
  }
}
