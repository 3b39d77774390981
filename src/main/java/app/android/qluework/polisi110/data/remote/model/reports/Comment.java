/*
 * Represents one comment on a report, with its author, text, attached files and creation time,
 * decoded by Gson and passed between Android components as a Parcelable. The nested User is
 * parcelled as a Parcelable and the file list goes through the Files CREATOR. Both Parcel methods
 * use the same order: id, user, description, files, date, noNeedLoadMore.
 */
package app.android.qluework.polisi110.data.remote.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment implements Parcelable {
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
    @SerializedName("id")
    private String id;

    @SerializedName("user_entity")
    private User user;

    @SerializedName("description")
    private String description;

    @SerializedName("files")
    private List<Files> files;

    /**
     * Primitive long, so a response without created_at_unix leaves 0 rather than null.
     */
    @SerializedName("created_at_unix")
    private long date;

    /**
     * Has no SerializedName key and starts false; because it is a Boolean it may also be set to
     * null, which the parcel code preserves.
     */
    private Boolean noNeedLoadMore = false;


    public Comment() {
    }

    protected Comment(Parcel in) {
        id = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        description = in.readString();
        files = in.createTypedArrayList(Files.CREATOR);
        date = in.readLong();
        // readValue returns an Object, hence the cast; it mirrors writeValue, which tags the
        // value's type, so a null written here is read back as null.
        noNeedLoadMore = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }


    public long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public List<Files> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public Boolean getNoNeedLoadMore() {
        return noNeedLoadMore;
    }

    public User getUser() {
        return user;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFiles(List<Files> files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoNeedLoadMore(Boolean noNeedLoadMore) {
        this.noNeedLoadMore = noNeedLoadMore;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(user, flags);
        dest.writeString(description);
        dest.writeTypedList(files);
        dest.writeLong(date);
        dest.writeValue(noNeedLoadMore);
    }
}
