/*
 * Gson model of one progress entry: type, description, a list of Files, lat and lng, and the
 * acting user under user_entity. It is also Parcelable so a whole entry can be handed between
 * screens. Nested values use their own parceling: the file list as a typed list and the user
 * through writeParcelable. The coordinates have setters but no getters.
 */
package app.android.qluework.polisi110.data.remote.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One step of a report's handling: its type ("wait", "process" or "complete"), who made it, a
 * description, media and the place it was made at.
 */
public class Progress implements Parcelable {
    /**
     * Bundle key under which a Progress is passed.
     */
    public static final String NAME = "progress";

    public static final Creator<Progress> CREATOR = new Creator<Progress>() {
        @Override
        public Progress createFromParcel(Parcel in) {
            return new Progress(in);
        }

        @Override
        public Progress[] newArray(int size) {
            return new Progress[size];
        }
    };

    @SerializedName("type")
    private String type;

    @SerializedName("description")
    private String description;

    @SerializedName("files")
    private List<Files> files;

    /**
     * A primitive double, so a missing lat in the JSON leaves 0.0, which cannot be told apart from
     * a real zero.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("user_entity")
    private User user;

    public Progress() {
    }

    protected Progress(Parcel in) {
        type = in.readString();
        description = in.readString();
        // createTypedArrayList rebuilds each entry with Files.CREATOR; a null list written by
        // writeTypedList reads back as null.
        files = in.createTypedArrayList(Files.CREATOR);
        lat = in.readDouble();
        lng = in.readDouble();
        // Read last with User's class loader, matching the position writeParcelable gives it in
        // writeToParcel.
        user = in.readParcelable(User.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Files> getFiles() {
        return files;
    }

    public void setFiles(List<Files> files) {
        this.files = files;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(description);
        dest.writeTypedList(files);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeParcelable(user, flags);
    }
}
