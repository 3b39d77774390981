/*
 * Report label that serves three roles: a Room row keyed by id, a Gson model filled from id, name
 * and icon, and a Parcelable passed between Android components. Parcel reading and writing go
 * through the protected constructor and writeToParcel, which must keep the same field order.
 */
package app.android.qluework.polisi110.data.local.db.model.label;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A report label of the user's division, from the backend and kept in the local database.
 * counter is local only: how often the user posted a report with this label.
 */
@Entity
public class Label implements Parcelable {
    /**
     * Rebuilds a Label from a Parcel through the protected constructor; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    /**
     * Has no SerializedName, so Gson still maps it under the key counter if the JSON has one; Room
     * stores it as a column like the other fields.
     */
    private int counter;

    public Label() {
    }

    /**
     * Reads id, name, icon, counter in exactly the order writeToParcel writes them; changing one
     * side without the other shifts every later field.
     */
    protected Label(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        counter = in.readInt();
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(counter);
    }
}
