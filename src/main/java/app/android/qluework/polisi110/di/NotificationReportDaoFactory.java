/*
 * Supplies NotificationReportDao through Dagger's Factory interface. Each get() asks
 * databaseProvider for a LocalDatabase and hands it to the static provideNotificationReportDao.
 * That calls DatabaseModule.provideNotificationReportDao, which returns the database's
 * getNotificationReportDao(). A null DAO raises NullPointerException with the given message
 * instead of being passed on.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.local.db.LocalDatabase;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationReportDaoFactory implements Factory<NotificationReportDao> {
  private final DatabaseModule module;

  private final Provider<LocalDatabase> databaseProvider;

  public NotificationReportDaoFactory(DatabaseModule module,
      Provider<LocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationReportDao get() {
    return provideNotificationReportDao(module, databaseProvider.get());
  }

  public static NotificationReportDaoFactory create(DatabaseModule module,
      Provider<LocalDatabase> databaseProvider) {
    return new NotificationReportDaoFactory(module, databaseProvider);
  }

  public static NotificationReportDao provideNotificationReportDao(DatabaseModule instance,
      LocalDatabase localDatabase) {
    return Preconditions.checkNotNull(
        instance.provideNotificationReportDao(localDatabase), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
