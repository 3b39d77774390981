/*
 * Room entity with one row per user, keyed by user_id, so each user has at most one stored counter
 * and start time. Plain getters and setters let Room read and fill each column.
 */
package app.android.qluework.polisi110.data.local.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many reports a user has posted since postStartTime (milliseconds), for the post limit of
 * protected companies.
 */
@Entity(tableName = "PostCounter")
public class PostCounter {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    /**
     * Posts counted so far; a new instance starts at 0 until set.
     */
    @ColumnInfo(name = "counter")
    private int counter;

    /**
     * Window start, 0 until set; it is compared against the current time to decide whether the
     * count still applies.
     */
    @ColumnInfo(name = "post_start_time")
    private long postStartTime;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public long getPostStartTime() {
        return postStartTime;
    }

    public void setPostStartTime(long postStartTime) {
        this.postStartTime = postStartTime;
    }
}
