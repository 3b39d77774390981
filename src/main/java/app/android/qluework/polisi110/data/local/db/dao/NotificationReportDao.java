/*
 * Declares Room operations for notification rows and per-room reject-call counters; the insert
 * replaces a clashing row, so writing a counter again for the same id overwrites it.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.android.qluework.polisi110.data.local.db.model.notification.RejectCallNotifCounter;

@Dao
public interface NotificationReportDao {

  @Query("DELETE FROM NotificationReport WHERE id = ?")
  void deleteNotification(String id);

  @Query("DELETE FROM NotificationReport")
  void deleteAll();

  @Query("SELECT counter FROM RejectCallNotifCounter WHERE id = ?")
  int getRejectCallNotifCounter(int roomId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertRejectCallNotifCounter(RejectCallNotifCounter rejectCallNotifCounter);
}
