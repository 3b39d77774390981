/*
 * Carries out the notification and counter queries against a RoomDatabase. The constructor
 * prepares one insertion adapter and two reusable delete statements. Each write first checks the
 * transaction state and runs inside its own transaction, so an exception rolls back. Each delete
 * returns its statement in a finally block. The counter read acquires a pooled query, reads the
 * first column of the first row, then closes the cursor and releases the query.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.android.qluework.polisi110.data.local.db.model.notification.RejectCallNotifCounter;

/**
 * This class implements NotificationReportDao over the NotificationReport table (the ids of
 * notifications not read yet) and the RejectCallNotifCounter table. Every method runs
 * synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationReportDao_Impl implements NotificationReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RejectCallNotifCounter> __insertionAdapterOfRejectCallNotifCounter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRejectCallNotifCounter = new EntityInsertionAdapter<RejectCallNotifCounter>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict makes this an upsert when id is unique: writing counter 2 for a
        // room that held 1 leaves one row holding 2.
        return "INSERT OR REPLACE INTO `RejectCallNotifCounter` (`id`,`counter`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RejectCallNotifCounter value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCounter());
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM NotificationReport WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM NotificationReport";
      }
    };
  }

  @Override
  public void deleteNotification(final String id) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, which matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Deleting an id that is not present removes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every NotificationReport row; RejectCallNotifCounter rows are left as they are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getRejectCallNotifCounter(final int roomId) {
    final String _sql = "SELECT counter FROM RejectCallNotifCounter WHERE id = ?";
    // Acquires a pooled query with one argument slot; it goes back to the pool in the finally
    // block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id column is TEXT, so SQLite compares the bound number as text.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A room with no rejected call yet gives 0.
      final int _result;
      // Only the first matching row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertRejectCallNotifCounter(final RejectCallNotifCounter rejectCallNotifCounter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns, so a failed insert leaves
      // the table unchanged.
      __insertionAdapterOfRejectCallNotifCounter.insert(rejectCallNotifCounter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
