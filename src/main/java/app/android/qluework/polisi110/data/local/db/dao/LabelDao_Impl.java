/*
 * Carries out the label queries against a RoomDatabase. The constructor prepares one insertion
 * adapter and two reusable statements. The write methods wrap these in Single or Completable
 * callables that touch the database only on subscription. Both reads share one helper that returns
 * LiveData which the invalidation tracker refreshes whenever the Label table changes. Each write
 * runs inside a transaction, so a failure rolls back. Each acquired statement is released in a
 * finally block, so it is freed even on error.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.android.qluework.polisi110.data.local.db.model.label.Label;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class implements LabelDao over the Label table: id, name, icon and the local pick counter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDao_Impl implements LabelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLabels;

  private final SharedSQLiteStatement __preparedStmtOfAddPickCounter;

  public LabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four columns in the order the query lists them; a null id, name or icon becomes
    // SQL NULL, while counter is always bound as a number.
    this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a label that clashes with a stored row on a unique key replaces that
        // row, so the stored counter becomes whatever the new Label carries.
        return "INSERT OR REPLACE INTO `Label` (`id`,`name`,`icon`,`counter`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        stmt.bindLong(4, value.getCounter());
      }
    };
    // Each shared statement is compiled once and reused; every acquire must be matched by a
    // release so a later call can take it again.
    this.__preparedStmtOfDeleteAllLabels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Label";
      }
    };
    this.__preparedStmtOfAddPickCounter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Label SET counter = counter + 1 WHERE id = ?";
      }
    };
  }

  @Override
  public Single<List<Long>> insertListLabel(final List<Label> labels) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // All labels go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list.
        __db.beginTransaction();
        try {
          // Returns one row id per label, in the order of the input list.
          final List<Long> _result = __insertionAdapterOfLabel.insertAndReturnIdsList(labels);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllLabels() {
    // Nothing runs until the Completable is subscribed, and each new subscription runs the delete
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLabels.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllLabels.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable addPickCounter(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddPickCounter.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and id = NULL is never true, so no row changes and the
        // Completable still completes.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // Example: a label with counter 3 goes to 4; an id that matches no row updates zero rows
          // without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAddPickCounter.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<Label>> getAllLabelByCounter() {
    return createLabelListLiveData("SELECT * FROM Label ORDER BY counter DESC");
  }

  @Override
  public LiveData<List<Label>> getAllLabelByName() {
    return createLabelListLiveData("SELECT * FROM Label ORDER BY name ASC");
  }

  // Both label queries read every column of the Label table and differ only in their order.
  private LiveData<List<Label>> createLabelListLiveData(final String _sql) {
    // Zero argument slots, because neither ordered query has a placeholder; the same query object
    // is reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the Label table; any committed write to it reruns the callable and emits a
    // fresh list to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Label"}, false, new Callable<List<Label>>() {
      @Override
      public List<Label> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<Label> _result = new ArrayList<Label>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Label _item;
            _item = new Label();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
            _item.setCounter(_cursor.getInt(_cursorIndexOfCounter));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is collected, since every rerun still needs
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
