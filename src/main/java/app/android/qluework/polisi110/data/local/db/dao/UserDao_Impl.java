/*
 * Stores User records in the Room table User and reads them back as plain objects, with RxJava
 * Single and LiveData wrappers around the reads and the bulk insert. Each User carries two nested
 * objects, a Division and a UserLevelEntity. Writes flatten these into columns prefixed div_ and
 * user_level_, and reads rebuild them from those columns. Writes go through one insertion adapter
 * and one delete statement, both built in the constructor on the same RoomDatabase. The four read
 * methods repeat the same cursor-to-User mapping, so a column change must be made in the insert
 * SQL, in bind and in every mapping block.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.android.qluework.polisi110.data.remote.model.auth.Division;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.model.user.UserLevelEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Shared by every method for queries, transactions and table-change tracking; the two statement
  // helpers below are bound to this same instance.
  private final RoomDatabase __db;

  // Reused by insertListUser for every element of the list; its bind method fills the 37
  // placeholders of the INSERT from one User at a time.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Pooled DELETE statement: deleteAll must acquire it and release it after use so the next call
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the two statement helpers and supplies their SQL text through createQuery; no
  // query runs until a DAO method is called.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder numbers used in bind: 1 to 20 are the User's own
        // fields, 21 to 31 the div_ columns and 32 to 37 the user_level_ columns, 37 in all. With
        // OR REPLACE, a row that clashes with a stored row on a uniqueness constraint replaces it
        // instead of failing. Re-inserting a stored user therefore overwrites every column, and a
        // nested object set to null becomes a group of NULL columns.
        return "INSERT OR REPLACE INTO `User` (`address`,`coverUrl`,`dob`,`gender`,`name`,`phone`,`avatar`,`position`,`username`,`id`,`nrp`,`first_timer`,`point`,`avatarFile`,`coverFile`,`oldPassword`,`newPassword`,`email`,`divisionId`,`userLevelId`,`div_color`,`div_companyId`,`div_createdAt`,`div_createdAtUnix`,`div_description`,`div_hierarchy`,`div_id`,`div_name`,`div_regionId`,`div_regionLevel`,`div_routingId`,`user_level_codeName`,`user_level_dashboard`,`user_level_id`,`user_level_mobile`,`user_level_name`,`user_level_panel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverUrl());
        }
        if (value.getDob() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDob());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPosition());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUsername());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        if (value.getNrp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNrp());
        }
        // The primitive first_timer flag has no null state: true is stored as 1 and false as 0, so
        // column 12 is never NULL for rows written here.
        final int _tmp;
        _tmp = value.isFirst_timer() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getPoint() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPoint());
        }
        if (value.getAvatarFile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatarFile());
        }
        if (value.getCoverFile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoverFile());
        }
        if (value.getOldPassword() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOldPassword());
        }
        if (value.getNewPassword() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNewPassword());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmail());
        }
        if (value.getDivisionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDivisionId());
        }
        if (value.getUserLevelId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserLevelId());
        }
        // A missing Division is stored as eleven NULL columns. Reads treat all eleven NULL as no
        // Division, so a Division whose fields are all null also comes back as null after a round
        // trip.
        final Division _tmpDivision = value.getDivision();
        if (_tmpDivision != null) {
          if (_tmpDivision.getColor() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDivision.getColor());
          }
          if (_tmpDivision.getCompanyId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDivision.getCompanyId());
          }
          if (_tmpDivision.getCreatedAt() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpDivision.getCreatedAt());
          }
          // createdAtUnix is the only numeric div_ field and is bound as an integer; the other ten
          // are bound as text.
          if (_tmpDivision.getCreatedAtUnix() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpDivision.getCreatedAtUnix());
          }
          if (_tmpDivision.getDescription() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDivision.getDescription());
          }
          if (_tmpDivision.getHierarchy() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDivision.getHierarchy());
          }
          if (_tmpDivision.getId() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpDivision.getId());
          }
          if (_tmpDivision.getName() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDivision.getName());
          }
          if (_tmpDivision.getRegionId() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpDivision.getRegionId());
          }
          if (_tmpDivision.getRegionLevel() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpDivision.getRegionLevel());
          }
          if (_tmpDivision.getRoutingId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpDivision.getRoutingId());
          }
        } else {
          // Every index is bound on every call. When the statement is reused for the next element
          // of a list, this keeps a value bound for the previous User from carrying over into this
          // row.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The user level object maps to indices 32 to 37 under the same rule as the Division: a
        // null object binds six NULLs.
        final UserLevelEntity _tmpUserLevelEntity = value.getUserLevelEntity();
        if (_tmpUserLevelEntity != null) {
          if (_tmpUserLevelEntity.getCodeName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpUserLevelEntity.getCodeName());
          }
          // Nullable Booleans keep three states: null binds NULL, true binds 1 and false binds 0.
          // Example: dashboard false binds 0, which a read turns back into false rather than null.
          final Integer _tmp_1;
          if (_tmpUserLevelEntity.getDashboard() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpUserLevelEntity.getDashboard() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_1);
          }
          if (_tmpUserLevelEntity.getId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpUserLevelEntity.getId());
          }
          final Integer _tmp_2;
          if (_tmpUserLevelEntity.getMobile() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpUserLevelEntity.getMobile() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_2);
          }
          if (_tmpUserLevelEntity.getName() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpUserLevelEntity.getName());
          }
          final Integer _tmp_3;
          if (_tmpUserLevelEntity.getPanel() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpUserLevelEntity.getPanel() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_3);
          }
        } else {
          // As with the Division, these six NULLs are what the readers test to decide that no
          // UserLevelEntity exists.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
      }
    };
    // An unfiltered delete that empties the table; the statement text has no placeholders, so
    // nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM User";
      }
    };
  }

  // Empty list: every stored field is a String, boolean, Boolean or Long, handled directly by the
  // bind and read code, so no type converter class is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room's check on the calling context, run before any blocking database work begins.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marks the delete for commit; without this call endTransaction would roll it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<User>> getAllUser() {
    final String _sql = "SELECT * FROM User ORDER BY name ASC";
    // Zero bind arguments. The same pooled query object serves every run of the callable and is
    // handed back only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<User>>() {
      // Runs at subscription, on the thread the subscriber's scheduler provides; the returned list
      // becomes the Single's value, and any exception thrown here becomes its error.
      @Override
      public List<User> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // is closed in the finally block whatever happens during mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, because SELECT * fixes
          // no column order. If a column is missing from the result, for example after a schema
          // mismatch, this throws before any row is read.
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfDob = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNrp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nrp");
          final int _cursorIndexOfFirstTimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_timer");
          final int _cursorIndexOfPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "point");
          final int _cursorIndexOfAvatarFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFile");
          final int _cursorIndexOfCoverFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverFile");
          final int _cursorIndexOfOldPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
          final int _cursorIndexOfNewPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newPassword");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDivisionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfUserLevelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelId");
          final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_color");
          final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_companyId");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAt");
          final int _cursorIndexOfCreatedAtUnix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAtUnix");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_description");
          final int _cursorIndexOfHierarchy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_hierarchy");
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_id");
          final int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_name");
          final int _cursorIndexOfRegionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionId");
          final int _cursorIndexOfRegionLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionLevel");
          final int _cursorIndexOfRoutingId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_routingId");
          final int _cursorIndexOfCodeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_codeName");
          final int _cursorIndexOfDashboard = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_dashboard");
          final int _cursorIndexOfId_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_id");
          final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_mobile");
          final int _cursorIndexOfName_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_name");
          final int _cursorIndexOfPanel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_panel");
          // Sized to the row count up front, so the list does not have to grow as rows are added
          // in query order.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final Division _tmpDivision;
            // A Division is built only when at least one of the eleven div_ columns is non-null.
            // Example: a row with only div_name set to "X" gives a Division with name "X" and
            // every other field null, and a row with all eleven NULL gives null.
            if (!(_cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedAtUnix) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHierarchy) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfRegionLevel) && _cursor.isNull(_cursorIndexOfRoutingId))) {
              _tmpDivision = new Division();
              _tmpDivision.setColor(_cursor.getString(_cursorIndexOfColor));
              _tmpDivision.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
              _tmpDivision.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
              // The null test comes first because reading a NULL as a long gives 0, which would
              // make a missing timestamp look the same as a stored 0.
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAtUnix)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUnix);
              }
              _tmpDivision.setCreatedAtUnix(_tmp);
              _tmpDivision.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpDivision.setHierarchy(_cursor.getString(_cursorIndexOfHierarchy));
              _tmpDivision.setId(_cursor.getString(_cursorIndexOfId_1));
              _tmpDivision.setName(_cursor.getString(_cursorIndexOfName_1));
              _tmpDivision.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
              _tmpDivision.setRegionLevel(_cursor.getString(_cursorIndexOfRegionLevel));
              _tmpDivision.setRoutingId(_cursor.getString(_cursorIndexOfRoutingId));
            }  else  {
              _tmpDivision = null;
            }
            final UserLevelEntity _tmpUserLevelEntity;
            // The same all-NULL rule, over the six user_level_ columns, decides whether the
            // UserLevelEntity is null.
            if (!(_cursor.isNull(_cursorIndexOfCodeName) && _cursor.isNull(_cursorIndexOfDashboard) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfPanel))) {
              _tmpUserLevelEntity = new UserLevelEntity();
              _tmpUserLevelEntity.setCodeName(_cursor.getString(_cursorIndexOfCodeName));
              // Each stored integer maps back to a Boolean: NULL gives null, 0 gives false, and
              // any other value, such as 1 or 2, gives true.
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDashboard)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDashboard);
              }
              final Boolean _tmp_2;
              if(_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _tmp_1 != 0;
              }
              _tmpUserLevelEntity.setDashboard(_tmp_2);
              _tmpUserLevelEntity.setId(_cursor.getString(_cursorIndexOfId_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMobile)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMobile);
              }
              final Boolean _tmp_4;
              if(_tmp_3 == null) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _tmp_3 != 0;
              }
              _tmpUserLevelEntity.setMobile(_tmp_4);
              _tmpUserLevelEntity.setName(_cursor.getString(_cursorIndexOfName_2));
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPanel)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfPanel);
              }
              final Boolean _tmp_6;
              if(_tmp_5 == null) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _tmp_5 != 0;
              }
              _tmpUserLevelEntity.setPanel(_tmp_6);
            }  else  {
              _tmpUserLevelEntity = null;
            }
            // The User's own text columns are copied with getString, which returns null for SQL
            // NULL, so absent values stay null rather than becoming empty strings.
            _item = new User();
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
            _item.setDob(_cursor.getString(_cursorIndexOfDob));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setNrp(_cursor.getString(_cursorIndexOfNrp));
            final boolean _tmp_7;
            // Any non-zero integer reads as true; bind only ever writes 1 or 0 into this column.
            _tmp_7 = _cursor.getInt(_cursorIndexOfFirstTimer) != 0;
            _item.setFirst_timer(_tmp_7);
            _item.setPoint(_cursor.getString(_cursorIndexOfPoint));
            _item.setAvatarFile(_cursor.getString(_cursorIndexOfAvatarFile));
            _item.setCoverFile(_cursor.getString(_cursorIndexOfCoverFile));
            _item.setOldPassword(_cursor.getString(_cursorIndexOfOldPassword));
            _item.setNewPassword(_cursor.getString(_cursorIndexOfNewPassword));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setDivisionId(_cursor.getString(_cursorIndexOfDivisionId));
            _item.setUserLevelId(_cursor.getString(_cursorIndexOfUserLevelId));
            // The nested objects built above are attached last; either may be null, as decided by
            // the all-NULL checks.
            _item.setDivision(_tmpDivision);
            _item.setUserLevelEntity(_tmpUserLevelEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor even when a column lookup or a setter throws.
          _cursor.close();
        }
      }

      // Hands the pooled query object back to Room when the callable is garbage collected. The
      // query therefore stays usable for as long as the Single can be resubscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<User>> getAllUserLive() {
    final String _sql = "SELECT * FROM User ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables to watch; false means the callable is not wrapped in a
    // transaction when it runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // The mapping below matches getAllUser exactly, and both must change together with any
        // change to the User columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfDob = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNrp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nrp");
          final int _cursorIndexOfFirstTimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_timer");
          final int _cursorIndexOfPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "point");
          final int _cursorIndexOfAvatarFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFile");
          final int _cursorIndexOfCoverFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverFile");
          final int _cursorIndexOfOldPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
          final int _cursorIndexOfNewPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newPassword");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDivisionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfUserLevelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelId");
          final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_color");
          final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_companyId");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAt");
          final int _cursorIndexOfCreatedAtUnix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAtUnix");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_description");
          final int _cursorIndexOfHierarchy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_hierarchy");
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_id");
          final int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_name");
          final int _cursorIndexOfRegionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionId");
          final int _cursorIndexOfRegionLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionLevel");
          final int _cursorIndexOfRoutingId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_routingId");
          final int _cursorIndexOfCodeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_codeName");
          final int _cursorIndexOfDashboard = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_dashboard");
          final int _cursorIndexOfId_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_id");
          final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_mobile");
          final int _cursorIndexOfName_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_name");
          final int _cursorIndexOfPanel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_panel");
          // Each rerun builds a new list, so observers receive a new list object each time rather
          // than one list changed in place.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final Division _tmpDivision;
            // As in getAllUser, an all-NULL div_ group means the user has no Division.
            if (!(_cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedAtUnix) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHierarchy) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfRegionLevel) && _cursor.isNull(_cursorIndexOfRoutingId))) {
              _tmpDivision = new Division();
              _tmpDivision.setColor(_cursor.getString(_cursorIndexOfColor));
              _tmpDivision.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
              _tmpDivision.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAtUnix)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUnix);
              }
              _tmpDivision.setCreatedAtUnix(_tmp);
              _tmpDivision.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpDivision.setHierarchy(_cursor.getString(_cursorIndexOfHierarchy));
              _tmpDivision.setId(_cursor.getString(_cursorIndexOfId_1));
              _tmpDivision.setName(_cursor.getString(_cursorIndexOfName_1));
              _tmpDivision.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
              _tmpDivision.setRegionLevel(_cursor.getString(_cursorIndexOfRegionLevel));
              _tmpDivision.setRoutingId(_cursor.getString(_cursorIndexOfRoutingId));
            }  else  {
              _tmpDivision = null;
            }
            final UserLevelEntity _tmpUserLevelEntity;
            if (!(_cursor.isNull(_cursorIndexOfCodeName) && _cursor.isNull(_cursorIndexOfDashboard) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfPanel))) {
              _tmpUserLevelEntity = new UserLevelEntity();
              _tmpUserLevelEntity.setCodeName(_cursor.getString(_cursorIndexOfCodeName));
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDashboard)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDashboard);
              }
              final Boolean _tmp_2;
              if(_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _tmp_1 != 0;
              }
              _tmpUserLevelEntity.setDashboard(_tmp_2);
              _tmpUserLevelEntity.setId(_cursor.getString(_cursorIndexOfId_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMobile)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMobile);
              }
              final Boolean _tmp_4;
              if(_tmp_3 == null) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _tmp_3 != 0;
              }
              _tmpUserLevelEntity.setMobile(_tmp_4);
              _tmpUserLevelEntity.setName(_cursor.getString(_cursorIndexOfName_2));
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPanel)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfPanel);
              }
              final Boolean _tmp_6;
              if(_tmp_5 == null) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _tmp_5 != 0;
              }
              _tmpUserLevelEntity.setPanel(_tmp_6);
            }  else  {
              _tmpUserLevelEntity = null;
            }
            _item = new User();
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
            _item.setDob(_cursor.getString(_cursorIndexOfDob));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setNrp(_cursor.getString(_cursorIndexOfNrp));
            final boolean _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFirstTimer) != 0;
            _item.setFirst_timer(_tmp_7);
            _item.setPoint(_cursor.getString(_cursorIndexOfPoint));
            _item.setAvatarFile(_cursor.getString(_cursorIndexOfAvatarFile));
            _item.setCoverFile(_cursor.getString(_cursorIndexOfCoverFile));
            _item.setOldPassword(_cursor.getString(_cursorIndexOfOldPassword));
            _item.setNewPassword(_cursor.getString(_cursorIndexOfNewPassword));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setDivisionId(_cursor.getString(_cursorIndexOfDivisionId));
            _item.setUserLevelId(_cursor.getString(_cursorIndexOfUserLevelId));
            _item.setDivision(_tmpDivision);
            _item.setUserLevelEntity(_tmpUserLevelEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Released only when this callable is collected, which cannot happen while the LiveData
      // still holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<User> getUser(String id) {
    // LIMIT 1 stops at the first match. With no ORDER BY, which row is returned is not fixed if
    // several rows share an id.
    final String _sql = "SELECT * FROM User WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The one placeholder is index 1, and its value is bound when this method is called, not when
    // the Single is subscribed.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfDob = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNrp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nrp");
          final int _cursorIndexOfFirstTimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_timer");
          final int _cursorIndexOfPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "point");
          final int _cursorIndexOfAvatarFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFile");
          final int _cursorIndexOfCoverFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverFile");
          final int _cursorIndexOfOldPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
          final int _cursorIndexOfNewPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newPassword");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDivisionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfUserLevelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelId");
          final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_color");
          final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_companyId");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAt");
          final int _cursorIndexOfCreatedAtUnix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAtUnix");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_description");
          final int _cursorIndexOfHierarchy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_hierarchy");
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_id");
          final int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_name");
          final int _cursorIndexOfRegionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionId");
          final int _cursorIndexOfRegionLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionLevel");
          final int _cursorIndexOfRoutingId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_routingId");
          final int _cursorIndexOfCodeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_codeName");
          final int _cursorIndexOfDashboard = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_dashboard");
          final int _cursorIndexOfId_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_id");
          final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_mobile");
          final int _cursorIndexOfName_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_name");
          final int _cursorIndexOfPanel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_panel");
          final User _result;
          // moveToFirst returns false on an empty result, which leaves _result null and leads to
          // the exception below.
          if(_cursor.moveToFirst()) {
            final Division _tmpDivision;
            if (!(_cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedAtUnix) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHierarchy) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfRegionLevel) && _cursor.isNull(_cursorIndexOfRoutingId))) {
              _tmpDivision = new Division();
              _tmpDivision.setColor(_cursor.getString(_cursorIndexOfColor));
              _tmpDivision.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
              _tmpDivision.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAtUnix)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUnix);
              }
              _tmpDivision.setCreatedAtUnix(_tmp);
              _tmpDivision.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpDivision.setHierarchy(_cursor.getString(_cursorIndexOfHierarchy));
              _tmpDivision.setId(_cursor.getString(_cursorIndexOfId_1));
              _tmpDivision.setName(_cursor.getString(_cursorIndexOfName_1));
              _tmpDivision.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
              _tmpDivision.setRegionLevel(_cursor.getString(_cursorIndexOfRegionLevel));
              _tmpDivision.setRoutingId(_cursor.getString(_cursorIndexOfRoutingId));
            }  else  {
              _tmpDivision = null;
            }
            final UserLevelEntity _tmpUserLevelEntity;
            if (!(_cursor.isNull(_cursorIndexOfCodeName) && _cursor.isNull(_cursorIndexOfDashboard) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfPanel))) {
              _tmpUserLevelEntity = new UserLevelEntity();
              _tmpUserLevelEntity.setCodeName(_cursor.getString(_cursorIndexOfCodeName));
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDashboard)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDashboard);
              }
              final Boolean _tmp_2;
              if(_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _tmp_1 != 0;
              }
              _tmpUserLevelEntity.setDashboard(_tmp_2);
              _tmpUserLevelEntity.setId(_cursor.getString(_cursorIndexOfId_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMobile)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMobile);
              }
              final Boolean _tmp_4;
              if(_tmp_3 == null) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _tmp_3 != 0;
              }
              _tmpUserLevelEntity.setMobile(_tmp_4);
              _tmpUserLevelEntity.setName(_cursor.getString(_cursorIndexOfName_2));
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPanel)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfPanel);
              }
              final Boolean _tmp_6;
              if(_tmp_5 == null) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _tmp_5 != 0;
              }
              _tmpUserLevelEntity.setPanel(_tmp_6);
            }  else  {
              _tmpUserLevelEntity = null;
            }
            // Built from the first row only; LIMIT 1 means there is never a second row to read.
            _result = new User();
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
            _result.setDob(_cursor.getString(_cursorIndexOfDob));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _result.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setNrp(_cursor.getString(_cursorIndexOfNrp));
            final boolean _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFirstTimer) != 0;
            _result.setFirst_timer(_tmp_7);
            _result.setPoint(_cursor.getString(_cursorIndexOfPoint));
            _result.setAvatarFile(_cursor.getString(_cursorIndexOfAvatarFile));
            _result.setCoverFile(_cursor.getString(_cursorIndexOfCoverFile));
            _result.setOldPassword(_cursor.getString(_cursorIndexOfOldPassword));
            _result.setNewPassword(_cursor.getString(_cursorIndexOfNewPassword));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setDivisionId(_cursor.getString(_cursorIndexOfDivisionId));
            _result.setUserLevelId(_cursor.getString(_cursorIndexOfUserLevelId));
            _result.setDivision(_tmpDivision);
            _result.setUserLevelEntity(_tmpUserLevelEntity);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing user becomes an error carrying the SQL text
          // instead of an empty value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Long>> insertListUser(List<User> userList) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs each element through the shared adapter and collects the row id each
          // insert returns.
          final List<Long> _result = __insertionAdapterOfUser.insertAndReturnIdsList(userList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ends the transaction on both outcomes, so a failed insert does not leave it open for
          // later calls.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<User>> searchUser(String query) {
    // The separator is part of the searched text, so a query such as "o--O" can match across the
    // end of a name and the start of a division name. A % or _ inside the query acts as a LIKE
    // wildcard, and the results have no ORDER BY.
    final String _sql = "SELECT * FROM User WHERE (name || '--' || div_name) LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return RxRoom.createSingle(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfDob = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNrp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nrp");
          final int _cursorIndexOfFirstTimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "first_timer");
          final int _cursorIndexOfPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "point");
          final int _cursorIndexOfAvatarFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFile");
          final int _cursorIndexOfCoverFile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverFile");
          final int _cursorIndexOfOldPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
          final int _cursorIndexOfNewPassword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newPassword");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDivisionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfUserLevelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userLevelId");
          final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_color");
          final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_companyId");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAt");
          final int _cursorIndexOfCreatedAtUnix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_createdAtUnix");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_description");
          final int _cursorIndexOfHierarchy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_hierarchy");
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_id");
          final int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_name");
          final int _cursorIndexOfRegionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionId");
          final int _cursorIndexOfRegionLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_regionLevel");
          final int _cursorIndexOfRoutingId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "div_routingId");
          final int _cursorIndexOfCodeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_codeName");
          final int _cursorIndexOfDashboard = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_dashboard");
          final int _cursorIndexOfId_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_id");
          final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_mobile");
          final int _cursorIndexOfName_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_name");
          final int _cursorIndexOfPanel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_panel");
          // No match gives an empty list; unlike getUser, an empty result is not an error here.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final Division _tmpDivision;
            // The WHERE clause needs a non-null div_name for its concatenation to match. Every row
            // that reaches this check therefore gets a non-null Division with a non-null name.
            if (!(_cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedAtUnix) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHierarchy) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfRegionLevel) && _cursor.isNull(_cursorIndexOfRoutingId))) {
              _tmpDivision = new Division();
              _tmpDivision.setColor(_cursor.getString(_cursorIndexOfColor));
              _tmpDivision.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
              _tmpDivision.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAtUnix)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAtUnix);
              }
              _tmpDivision.setCreatedAtUnix(_tmp);
              _tmpDivision.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpDivision.setHierarchy(_cursor.getString(_cursorIndexOfHierarchy));
              _tmpDivision.setId(_cursor.getString(_cursorIndexOfId_1));
              _tmpDivision.setName(_cursor.getString(_cursorIndexOfName_1));
              _tmpDivision.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
              _tmpDivision.setRegionLevel(_cursor.getString(_cursorIndexOfRegionLevel));
              _tmpDivision.setRoutingId(_cursor.getString(_cursorIndexOfRoutingId));
            }  else  {
              _tmpDivision = null;
            }
            final UserLevelEntity _tmpUserLevelEntity;
            if (!(_cursor.isNull(_cursorIndexOfCodeName) && _cursor.isNull(_cursorIndexOfDashboard) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfPanel))) {
              _tmpUserLevelEntity = new UserLevelEntity();
              _tmpUserLevelEntity.setCodeName(_cursor.getString(_cursorIndexOfCodeName));
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDashboard)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDashboard);
              }
              final Boolean _tmp_2;
              if(_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _tmp_1 != 0;
              }
              _tmpUserLevelEntity.setDashboard(_tmp_2);
              _tmpUserLevelEntity.setId(_cursor.getString(_cursorIndexOfId_2));
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMobile)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfMobile);
              }
              final Boolean _tmp_4;
              if(_tmp_3 == null) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _tmp_3 != 0;
              }
              _tmpUserLevelEntity.setMobile(_tmp_4);
              _tmpUserLevelEntity.setName(_cursor.getString(_cursorIndexOfName_2));
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPanel)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfPanel);
              }
              final Boolean _tmp_6;
              if(_tmp_5 == null) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _tmp_5 != 0;
              }
              _tmpUserLevelEntity.setPanel(_tmp_6);
            }  else  {
              _tmpUserLevelEntity = null;
            }
            _item = new User();
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
            _item.setDob(_cursor.getString(_cursorIndexOfDob));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setNrp(_cursor.getString(_cursorIndexOfNrp));
            final boolean _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFirstTimer) != 0;
            _item.setFirst_timer(_tmp_7);
            _item.setPoint(_cursor.getString(_cursorIndexOfPoint));
            _item.setAvatarFile(_cursor.getString(_cursorIndexOfAvatarFile));
            _item.setCoverFile(_cursor.getString(_cursorIndexOfCoverFile));
            _item.setOldPassword(_cursor.getString(_cursorIndexOfOldPassword));
            _item.setNewPassword(_cursor.getString(_cursorIndexOfNewPassword));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setDivisionId(_cursor.getString(_cursorIndexOfDivisionId));
            _item.setUserLevelId(_cursor.getString(_cursorIndexOfUserLevelId));
            _item.setDivision(_tmpDivision);
            _item.setUserLevelEntity(_tmpUserLevelEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other reads, the pooled query is handed back only when this callable is
        // garbage collected.
        _statement.release();
      }
    });
  }
}
