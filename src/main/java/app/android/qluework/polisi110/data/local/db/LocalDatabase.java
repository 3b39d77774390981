/*
 * Declares the Room database: its five entity tables, its schema version and the DAO getters
 * through which the app reads and writes them. exportSchema is off, so no schema file is written
 * out.
 */
package app.android.qluework.polisi110.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.android.qluework.polisi110.data.local.db.dao.LabelDao;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;
import app.android.qluework.polisi110.data.local.db.model.PostCounter;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.local.db.model.notification.NotificationReport;
import app.android.qluework.polisi110.data.local.db.model.notification.RejectCallNotifCounter;
import app.android.qluework.polisi110.data.remote.model.user.User;

/**
 * The app's Room database, "qluework.db". Version 9 added the PostCounter table (migration 8 to
 * 9). Room finds its implementation, LocalDatabase_Impl, by name.
 */
@Database(entities = {User.class, Label.class, PostCounter.class, NotificationReport.class,
    RejectCallNotifCounter.class}, version = 9, exportSchema = false)
public abstract class LocalDatabase extends RoomDatabase {

  // Each getter returns one DAO per database instance, created on its first call.
  public abstract NotificationReportDao getNotificationReportDao();

  public abstract PostCounterDao getPostDao();

  public abstract UserDao getUserDao();

  public abstract LabelDao getLabelDao();
}
