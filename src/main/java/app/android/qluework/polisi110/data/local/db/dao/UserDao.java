/*
 * Declares Room access to the cached User table: a bulk upsert that returns row ids, a wipe, a
 * name-sorted list either once as an RxJava Single or as LiveData that re-emits on change, one
 * user by id, and a substring search.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.android.qluework.polisi110.data.remote.model.user.User;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface UserDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Single<List<Long>> insertListUser(List<User> userList);

  @Query("DELETE FROM User")
  void deleteAll();

  @Query("SELECT * FROM User ORDER BY name ASC")
  Single<List<User>> getAllUser();

  @Query("SELECT * FROM User ORDER BY name ASC")
  LiveData<List<User>> getAllUserLive();

  @Query("SELECT * FROM User WHERE id = ? LIMIT 1")
  Single<User> getUser(String id);

  /**
   * Matches the term anywhere in name and div_name joined by '--', so one search hits either
   * field; % or _ in the term act as LIKE wildcards.
   */
  @Query("SELECT * FROM User WHERE (name || '--' || div_name) LIKE '%' || ? || '%'")
  Single<List<User>> searchUser(String query);
}
