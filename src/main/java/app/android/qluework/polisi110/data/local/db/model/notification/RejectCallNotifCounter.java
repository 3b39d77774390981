/*
 * Room entity holding one counter per string id, with the id as primary key. A new instance starts
 * with counter 0, and its id must be set before it is stored.
 */
package app.android.qluework.polisi110.data.local.db.model.notification;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many calls of a chat room (id) were rejected.
 */
@Entity
public class RejectCallNotifCounter {

    @PrimaryKey
    @NonNull
    private String id;

    private int counter;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
