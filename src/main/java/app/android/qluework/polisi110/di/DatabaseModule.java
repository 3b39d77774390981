package app.android.qluework.polisi110.di;

import android.app.Application;

import androidx.room.a.a_2;

import app.android.qluework.polisi110.data.local.db.LocalDatabase;
import app.android.qluework.polisi110.data.local.db.dao.LabelDao;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;

public class DatabaseModule {

  /**
   * Covers only the step from schema version 8 to 9, which adds the PostCounter table.
   */
  private static final a_2 MIGRATION_8_9 = new PostCounterMigration(8, 9);

  /**
   * Each call opens a builder for the file "qluework.db" and builds a new LocalDatabase object.
   */
  LocalDatabase provideLocalDatabase(Application application) {
    androidx.room.r.a_2<LocalDatabase> builder = androidx.room.q
        .a(application, LocalDatabase.class, "qluework.db");

    builder.a();
    builder.a(MIGRATION_8_9);

    return builder.b();
  }

  /**
   * The DAO getters below need the database already built; they only delegate to it.
   */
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
