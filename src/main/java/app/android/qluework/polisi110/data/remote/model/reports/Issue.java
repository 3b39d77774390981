/*
 * Represents one report as Gson decodes it from the server, with its author, label, attachments,
 * location, counters, permission flags and progress entries, and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move all 19 fields in the
 * same order, and the round trip depends on that. Single nested objects travel as Parcelables
 * looked up through their class loaders, while lists go through their CREATOR. The getters and
 * setters read and write the fields directly with no checks.
 */
package app.android.qluework.polisi110.data.remote.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Issue implements Parcelable {
    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            return new Issue(in);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };
    @SerializedName("id")
    private String id;

    @SerializedName("description")
    private String description;

    @SerializedName("files")
    private List<Files> files;

    @SerializedName("user_entity")
    private User user;

    @SerializedName("label_entity")
    private Label label;

    /**
     * Primitive, so a missing created_at_unix leaves 0 rather than null. The same holds for the
     * counters, coordinates and flags below, which default to 0, 0.0 and false.
     */
    @SerializedName("created_at_unix")
    private long date;

    @SerializedName("liked")
    private boolean liked;

    @SerializedName("favorited")
    private boolean favorited;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("executable")
    private boolean executable;

    @SerializedName("removable")
    private boolean removable;

    @SerializedName("place")
    private String place;

    /**
     * progress holds a single entry under progress_entity, while progresses holds a list under
     * progress_entities; Gson fills the two independently.
     */
    @SerializedName("progress_entity")
    private Progress progress;

    /**
     * Starts empty so it is not null when the key is absent. The Parcel constructor replaces it
     * with whatever list was written, null included.
     */
    @SerializedName("progress_entities")
    private List<Progress> progresses = new ArrayList<>();

    @SerializedName("address")
    private String address;


    /**
     * Not tied to any SerializedName key; it defaults to false and is boxed, so null is possible,
     * and writeValue/readValue carry that null through the parcel.
     */
    private Boolean noNeedLoadMore = false;


    public Issue() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel; adding a field on one
     * side only would shift every later value and corrupt the object.
     */
    protected Issue(Parcel in) {
        id = in.readString();
        description = in.readString();
        files = in.createTypedArrayList(Files.CREATOR);
        user = in.readParcelable(User.class.getClassLoader());
        label = in.readParcelable(Label.class.getClassLoader());
        date = in.readLong();
        // Booleans travel as single bytes and any nonzero byte reads as true, so the 1 written for
        // true comes back as true and 0 comes back as false.
        liked = in.readByte() != 0;
        favorited = in.readByte() != 0;
        commentCount = in.readInt();
        likeCount = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        executable = in.readByte() != 0;
        removable = in.readByte() != 0;
        place = in.readString();
        // Progress's class loader lets readParcelable find the Progress CREATOR; the list on the
        // next line uses that CREATOR directly.
        progress = in.readParcelable(Progress.class.getClassLoader());
        progresses = in.createTypedArrayList(Progress.CREATOR);
        address = in.readString();
        noNeedLoadMore = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getAddress() {
        return address;
    }

    public int getCommentCount() {
        return commentCount;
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

    public Label getLabel() {
        return label;
    }

    public double getLat() {
        return lat;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public double getLng() {
        return lng;
    }

    public Boolean getNoNeedLoadMore() {
        return noNeedLoadMore;
    }

    public String getPlace() {
        return place;
    }

    public Progress getProgress() {
        return progress;
    }

    public List<Progress> getProgresses() {
        return progresses;
    }

    public User getUser() {
        return user;
    }

    public boolean isExecutable() {
        return executable;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExecutable(boolean executable) {
        this.executable = executable;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setFiles(List<Files> files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setNoNeedLoadMore(Boolean noNeedLoadMore) {
        this.noNeedLoadMore = noNeedLoadMore;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public void setProgresses(List<Progress> progresses) {
        this.progresses = progresses;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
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
        dest.writeString(description);
        dest.writeTypedList(files);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(label, flags);
        dest.writeLong(date);
        // Each flag is packed as byte 1 or 0. For example, liked true and favorited false write 1
        // then 0, which the constructor turns back into true and false.
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeByte((byte) (favorited ? 1 : 0));
        dest.writeInt(commentCount);
        dest.writeInt(likeCount);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeByte((byte) (executable ? 1 : 0));
        dest.writeByte((byte) (removable ? 1 : 0));
        dest.writeString(place);
        dest.writeParcelable(progress, flags);
        dest.writeTypedList(progresses);
        dest.writeString(address);
        // writeValue records the Boolean with a type tag so readValue can return it, or null, on
        // the other side.
        dest.writeValue(noNeedLoadMore);
    }
}
