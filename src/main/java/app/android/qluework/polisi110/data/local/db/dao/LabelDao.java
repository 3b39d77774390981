/*
 * Declares the label operations as Room queries: a bulk insert that replaces rows on conflict, a
 * full delete, two ordered live reads and a counter increment. The writes return RxJava types that
 * do nothing until subscribed.
 */
package app.android.qluework.polisi110.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.android.qluework.polisi110.data.local.db.model.label.Label;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LabelDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Single<List<Long>> insertListLabel(List<Label> labels);

  @Query("DELETE FROM Label")
  Completable deleteAllLabels();

  @Query("SELECT * FROM Label ORDER BY counter DESC")
  LiveData<List<Label>> getAllLabelByCounter();

  @Query("SELECT * FROM Label ORDER BY name ASC")
  LiveData<List<Label>> getAllLabelByName();

  @Query("UPDATE Label SET counter = counter + 1 WHERE id = ?")
  Completable addPickCounter(String id);
}
