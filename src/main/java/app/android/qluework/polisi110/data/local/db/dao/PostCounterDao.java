/*
 * Declares the Room operations on the per-user post counter table: fetch a user's row, store a
 * row, and delete a user's row.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.android.qluework.polisi110.data.local.db.model.PostCounter;

@Dao
public interface PostCounterDao {

  @Query("SELECT * FROM PostCounter WHERE user_id = ? LIMIT 1")
  PostCounter getPostCounter(String userId);

  /**
   * REPLACE means storing a row for a user_id that already exists overwrites that row's counter
   * and start time instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertPostCounter(PostCounter postCounter);

  @Query("DELETE FROM PostCounter WHERE user_id = ?")
  void deletePostCounter(String userId);
}
