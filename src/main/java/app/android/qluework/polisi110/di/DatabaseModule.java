/*
 * Opens the app's Room database and hands out its DAOs. provideLocalDatabase builds a
 * LocalDatabase stored in a file named qluework.db and registers the 8-to-9 migration. The four
 * DAO methods only read accessors of the database passed in, so that database has to be built
 * first.
 */
package app.android.qluework.polisi110.di;

import android.app.Application;

import androidx.room.migration.Migration;

import app.android.qluework.polisi110.data.local.db.LocalDatabase;
import app.android.qluework.polisi110.data.local.db.dao.LabelDao;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;

public class DatabaseModule {

  private static final Migration MIGRATION_8_9 = new PostCounterMigration(8, 9);

  LocalDatabase provideLocalDatabase(Application application) {
    androidx.room.RoomDatabase.Builder<LocalDatabase> builder = androidx.room.Room
        .databaseBuilder(application, LocalDatabase.class, "qluework.db");

    // Room normally throws when a query runs on the main thread; this turns that check off for
    // every DAO of this database.
    builder.allowMainThreadQueries();
    builder.addMigrations(MIGRATION_8_9);

    return builder.build();
  }

  NotificationReportDao provideNotificationReportDao(LocalDatabase localDatabase) {
    return localDatabase.getNotificationReportDao();
  }

  PostCounterDao providePostCounterDao(LocalDatabase localDatabase) {
    return localDatabase.getPostDao();
  }

  UserDao provideUserDao(LocalDatabase localDatabase) {
    return localDatabase.getUserDao();
  }

  LabelDao provideLabelDao(LocalDatabase localDatabase) {
    return localDatabase.getLabelDao();
  }

}
