/*
 * Media file model that mixes two sets of fields. The Gson fields come from JSON: id, name, url,
 * type, size and thumbnail_url. The device-side fields are the local path, orientation, room id
 * and location. All ten travel in the parcel, and the Parcel constructor and writeToParcel must
 * list them in the same order. thumbnailUrl can only be read, and orientation can only be set.
 */
package app.android.qluework.polisi110.data.remote.model.files;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A media file: a local one picked or captured on the device (file is its path), or an uploaded
 * one (url). type is "image" or "video", size is in KB.
 */
public class Files implements Parcelable {
    public static final Creator<Files> CREATOR = new Creator<Files>() {
        @Override
        public Files createFromParcel(Parcel in) {
            return new Files(in);
        }

        @Override
        public Files[] newArray(int size) {
            return new Files[size];
        }
    };

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String type;

    @SerializedName("size")
    private int size;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    /**
     * Has no SerializedName, so Gson maps it under its own field name; only the transient location
     * is left out of JSON.
     */
    private String file;

    private int orientation;

    /**
     * Parceled with writeLong and readLong so the full long value survives.
     */
    private long roomId;

    /**
     * Where a captured file was taken. It stays on the device and out of the JSON.
     */
    private transient Location location;

    public Files() {
    }

    protected Files(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        type = in.readString();
        size = in.readInt();
        thumbnailUrl = in.readString();
        file = in.readString();
        orientation = in.readInt();
        roomId = in.readLong();
        // Read with Location's own class loader; a null location written by writeParcelable reads
        // back as null.
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeInt(size);
        dest.writeString(thumbnailUrl);
        dest.writeString(file);
        dest.writeInt(orientation);
        dest.writeLong(roomId);
        // Passes the same flags on to Location so its own parceling follows them.
        dest.writeParcelable(location, flags);
    }
}
