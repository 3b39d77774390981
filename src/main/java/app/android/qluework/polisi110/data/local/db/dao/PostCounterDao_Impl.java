/*
 * Implements the post counter DAO on a RoomDatabase. The read binds the user id into a pooled
 * query and maps the first cursor row field by field into a new PostCounter. The upsert binds the
 * three columns through an insertion adapter. The delete reuses one shared prepared statement.
 * Both writes run in their own transaction, and every method first asserts that it is not inside a
 * suspending transaction.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.android.qluework.polisi110.data.local.db.model.PostCounter;

/**
 * This class implements PostCounterDao over the PostCounter table. Every method runs
 * synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostCounterDao_Impl implements PostCounterDao {
  private final RoomDatabase __db;

  // Binds a PostCounter to the INSERT OR REPLACE statement; user_id, counter and post_start_time
  // must stay in the same order as placeholders 1 to 3.
  private final EntityInsertionAdapter<PostCounter> __insertionAdapterOfPostCounter;

  // One compiled DELETE reused across calls; each acquire must be paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeletePostCounter;

  public PostCounterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostCounter = new EntityInsertionAdapter<PostCounter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PostCounter` (`user_id`,`counter`,`post_start_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCounter value) {
        // bindString cannot take null, so a null user id is bound as SQL NULL instead.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getCounter());
        stmt.bindLong(3, value.getPostStartTime());
      }
    };
    this.__preparedStmtOfDeletePostCounter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PostCounter WHERE user_id = ?";
      }
    };
  }

  @Override
  public PostCounter getPostCounter(final String userId) {
    final String _sql = "SELECT * FROM PostCounter WHERE user_id = ? LIMIT 1";
    // Takes a query object from Room's pool, sized for one argument; the finally block gives it
    // back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and since user_id = NULL is never true in SQL, the lookup then
    // finds no row and returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so a renamed or missing column throws here before
      // any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
      final int _cursorIndexOfPostStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_start_time");
      // No row gives null: the user has not posted in a counted window yet.
      final PostCounter _result;
      if(_cursor.moveToFirst()) {
        _result = new PostCounter();
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setCounter(_cursor.getInt(_cursorIndexOfCounter));
        _result.setPostStartTime(_cursor.getLong(_cursorIndexOfPostStartTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPostCounter(final PostCounter postCounter) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // the table is left as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostCounter.insert(postCounter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePostCounter(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostCounter.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Deleting a user id that has no row affects zero rows and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, so the shared statement is returned whether or not the delete
      // succeeded.
      __preparedStmtOfDeletePostCounter.release(_stmt);
    }
  }
}
