/*
 * Builds the SQLite open helper for LocalDatabase and plugs Room's versioning, schema check and
 * change tracking into it. createOpenHelper wraps a RoomOpenHelper whose delegate supplies table
 * creation, destructive drops, builder callbacks and the schema check. createInvalidationTracker
 * names the tables whose writes observers hear about, and clearAllTables empties them in one
 * transaction. Each DAO getter builds its DAO on first use and keeps it, so later calls from any
 * thread get the same object. Version 9 and the identity hash here must stay in step with the
 * entities listed on LocalDatabase.
 */
package app.android.qluework.polisi110.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.android.qluework.polisi110.data.local.db.dao.LabelDao;
import app.android.qluework.polisi110.data.local.db.dao.LabelDao_Impl;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao;
import app.android.qluework.polisi110.data.local.db.dao.NotificationReportDao_Impl;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao_Impl;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;
import app.android.qluework.polisi110.data.local.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * This class implements LocalDatabase: it creates the five tables, checks them after a migration,
 * and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Each of these holds its DAO once built and stays null until its getter runs; volatile lets the
  // unlocked null check see an instance that another thread stored.
  private volatile NotificationReportDao _notificationReportDao;

  private volatile PostCounterDao _postCounterDao;

  private volatile UserDao _userDao;

  private volatile LabelDao _labelDao;

  // RoomDatabase calls this while it is set up; every query and transaction of this database goes
  // through the helper returned.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 9 is the version the file is brought to: a file at a lower version is migrated, or recreated
    // when the builder allows destructive migration, and then passed to onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must agree column for column with the User entity; the div_ and user_level_ columns sit
        // flat in the same row, and only id and first_timer are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`address` TEXT, `coverUrl` TEXT, `dob` TEXT, `gender` TEXT, `name` TEXT, `phone` TEXT, `avatar` TEXT, `position` TEXT, `username` TEXT, `id` TEXT NOT NULL, `nrp` TEXT, `first_timer` INTEGER NOT NULL, `point` TEXT, `avatarFile` TEXT, `coverFile` TEXT, `oldPassword` TEXT, `newPassword` TEXT, `email` TEXT, `divisionId` TEXT, `userLevelId` TEXT, `div_color` TEXT, `div_companyId` TEXT, `div_createdAt` TEXT, `div_createdAtUnix` INTEGER, `div_description` TEXT, `div_hierarchy` TEXT, `div_id` TEXT, `div_name` TEXT, `div_regionId` TEXT, `div_regionLevel` TEXT, `div_routingId` TEXT, `user_level_codeName` TEXT, `user_level_dashboard` INTEGER, `user_level_id` TEXT, `user_level_mobile` INTEGER, `user_level_name` TEXT, `user_level_panel` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Label` (`id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `counter` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostCounter` (`user_id` TEXT NOT NULL, `counter` INTEGER NOT NULL, `post_start_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationReport` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RejectCallNotifCounter` (`id` TEXT NOT NULL, `counter` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps the schema identity in row 42 of room_master_table; the hash written here is
        // the one passed to RoomOpenHelper at the end of this call, and a different stored hash on
        // open means the schema changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets this run again on a file that already has the row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0185e2abd9be73481fb659278d597eb4')");
      }

      // Used when Room recreates the database instead of migrating it: every table is dropped, so
      // all stored rows are lost before the tables are created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Label`");
        _db.execSQL("DROP TABLE IF EXISTS `PostCounter`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationReport`");
        _db.execSQL("DROP TABLE IF EXISTS `RejectCallNotifCounter`");
        // mCallbacks holds the callbacks added on the database builder and can be null, hence the
        // check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so builder callbacks see the tables already in
      // place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker started on this connection before builder
      // callbacks run, so they see a fully ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and drops the triggers Room uses to keep full-text search
      // tables in sync.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to do after a migration; the schema check runs through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration: each table must have exactly the columns that createAllTables
      // gives it.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 37 matches the 37 User columns. Each Column gives name, SQL type, NOT NULL,
        // position in the primary key (0 for none), default value and origin; a column whose type,
        // nullability or key position differs in the file fails the check.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(37);
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL and position 1 of the primary key, matching PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nrp", new TableInfo.Column("nrp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("first_timer", new TableInfo.Column("first_timer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("point", new TableInfo.Column("point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarFile", new TableInfo.Column("avatarFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coverFile", new TableInfo.Column("coverFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("oldPassword", new TableInfo.Column("oldPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("newPassword", new TableInfo.Column("newPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("divisionId", new TableInfo.Column("divisionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userLevelId", new TableInfo.Column("userLevelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_color", new TableInfo.Column("div_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_companyId", new TableInfo.Column("div_companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_createdAt", new TableInfo.Column("div_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER but nullable, unlike first_timer, so a migration that declares it NOT NULL fails
        // here.
        _columnsUser.put("div_createdAtUnix", new TableInfo.Column("div_createdAtUnix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_description", new TableInfo.Column("div_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_hierarchy", new TableInfo.Column("div_hierarchy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_id", new TableInfo.Column("div_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_name", new TableInfo.Column("div_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_regionId", new TableInfo.Column("div_regionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_regionLevel", new TableInfo.Column("div_regionLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("div_routingId", new TableInfo.Column("div_routingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_level_codeName", new TableInfo.Column("user_level_codeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_level_dashboard", new TableInfo.Column("user_level_dashboard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_level_id", new TableInfo.Column("user_level_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_level_mobile", new TableInfo.Column("user_level_mobile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_level_name", new TableInfo.Column("user_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_level_panel", new TableInfo.Column("user_level_panel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so a migration that adds one to User fails
        // the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the columns, keys and indices that the User table actually has in the open file.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // On a mismatch the result carries the expected and found descriptions and RoomOpenHelper
        // refuses to open the database; the tables after this one are not checked.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(app.android.qluework.polisi110.data.remote.model.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }

        // Label: a text id as primary key and a NOT NULL counter, the same four columns as
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(4);
        _columnsLabel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("Label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "Label");
        if (! _infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "Label(app.android.qluework.polisi110.data.local.db.model.label.Label).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }

        // PostCounter arrived with version 9; a migration that leaves it out or creates it with
        // other columns fails here.
        final HashMap<String, TableInfo.Column> _columnsPostCounter = new HashMap<String, TableInfo.Column>(3);
        _columnsPostCounter.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCounter.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCounter.put("post_start_time", new TableInfo.Column("post_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostCounter = new TableInfo("PostCounter", _columnsPostCounter, _foreignKeysPostCounter, _indicesPostCounter);
        final TableInfo _existingPostCounter = TableInfo.read(_db, "PostCounter");
        if (! _infoPostCounter.equals(_existingPostCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "PostCounter(app.android.qluework.polisi110.data.local.db.model.PostCounter).\n"
                  + " Expected:\n" + _infoPostCounter + "\n"
                  + " Found:\n" + _existingPostCounter);
        }

        // NotificationReport has only its id column.
        final HashMap<String, TableInfo.Column> _columnsNotificationReport = new HashMap<String, TableInfo.Column>(1);
        _columnsNotificationReport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationReport = new TableInfo("NotificationReport", _columnsNotificationReport, _foreignKeysNotificationReport, _indicesNotificationReport);
        final TableInfo _existingNotificationReport = TableInfo.read(_db, "NotificationReport");
        if (! _infoNotificationReport.equals(_existingNotificationReport)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationReport(app.android.qluework.polisi110.data.local.db.model.notification.NotificationReport).\n"
                  + " Expected:\n" + _infoNotificationReport + "\n"
                  + " Found:\n" + _existingNotificationReport);
        }

        // RejectCallNotifCounter: an id and a NOT NULL counter.
        final HashMap<String, TableInfo.Column> _columnsRejectCallNotifCounter = new HashMap<String, TableInfo.Column>(2);
        _columnsRejectCallNotifCounter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRejectCallNotifCounter.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRejectCallNotifCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRejectCallNotifCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRejectCallNotifCounter = new TableInfo("RejectCallNotifCounter", _columnsRejectCallNotifCounter, _foreignKeysRejectCallNotifCounter, _indicesRejectCallNotifCounter);
        final TableInfo _existingRejectCallNotifCounter = TableInfo.read(_db, "RejectCallNotifCounter");
        if (! _infoRejectCallNotifCounter.equals(_existingRejectCallNotifCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "RejectCallNotifCounter(app.android.qluework.polisi110.data.local.db.model.notification.RejectCallNotifCounter).\n"
                  + " Expected:\n" + _infoRejectCallNotifCounter + "\n"
                  + " Found:\n" + _existingRejectCallNotifCounter);
        }
        // All five tables match, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0185e2abd9be73481fb659278d597eb4");
    // The file name comes from the builder configuration; a database built without a name is kept
    // in memory only.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory, the framework SQLite one unless the builder set another, makes the
    // helper that owns the connection and calls _openCallback on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers registered on these names are told when a write touches the table; the names must
  // match the created tables exactly, and there are no shadow tables or views to map.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Label","PostCounter","NotificationReport","RejectCallNotifCounter");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, so this must be called from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs commit together or not at all; the rows go but the tables stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Label`");
      _db.execSQL("DELETE FROM `PostCounter`");
      _db.execSQL("DELETE FROM `NotificationReport`");
      _db.execSQL("DELETE FROM `RejectCallNotifCounter`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed DELETE, rolling back when setTransactionSuccessful was not
      // reached.
      super.endTransaction();
      // Copies the write-ahead log into the main file so the deleted rows are gone from both;
      // close releases the returned cursor.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped this in
      // an outer one; otherwise it shrinks the file to the remaining data.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked creation: a set field is returned without locking, otherwise the lock is taken
  // and the field checked again. Two threads racing on first use (A sees null, B sees null, A
  // builds, B then finds A's instance) still share one NotificationReportDao_Impl.
  @Override
  public NotificationReportDao getNotificationReportDao() {
    if (_notificationReportDao != null) {
      return _notificationReportDao;
    } else {
      synchronized(this) {
        if(_notificationReportDao == null) {
          _notificationReportDao = new NotificationReportDao_Impl(this);
        }
        return _notificationReportDao;
      }
    }
  }

  // Same lazy single instance; the getter keeps LocalDatabase's name getPostDao but hands out the
  // PostCounterDao.
  @Override
  public PostCounterDao getPostDao() {
    if (_postCounterDao != null) {
      return _postCounterDao;
    } else {
      synchronized(this) {
        if(_postCounterDao == null) {
          _postCounterDao = new PostCounterDao_Impl(this);
        }
        return _postCounterDao;
      }
    }
  }

  // Same lazy single instance for the user DAO.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy single instance for the label DAO.
  @Override
  public LabelDao getLabelDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      synchronized(this) {
        if(_labelDao == null) {
          _labelDao = new LabelDao_Impl(this);
        }
        return _labelDao;
      }
    }
  }
}
