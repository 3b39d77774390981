/*
 * Extends PostUserAccount with server-side and account fields (id, division, level, points, avatar
 * and cover files, and password-change values), and makes the whole object Parcelable and
 * sortable. Sorting goes by the inherited name, ignoring case. Equality needs both name and
 * position to be present and identical. Parceling writes the superclass fields first through
 * super.writeToParcel and reads them first through super(in), then handles this class's fields in
 * one fixed order on both sides.
 */
package app.android.qluework.polisi110.data.remote.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.android.qluework.polisi110.data.remote.model.auth.Division;

import com.google.gson.annotations.SerializedName;

public class User extends PostUserAccount implements Parcelable, Comparable {

    public User() {

    }

    @Override
    public int compareTo(Object o) {
        // Casts o to User, so only Users may be compared. For example, "alice" against "Bob"
        // returns a negative number, because case is ignored.
        PostUserAccount compareUser = (User) o;
        return name.compareToIgnoreCase(compareUser.name);
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null and any object that is not a User before the cast. A User whose name or
        // position is null is never equal to anything, not even to itself.
        if (!(obj instanceof User)) {
            return false;
        }
        final User other = (User) obj;
        return other != null &&
                other.getName() != null &&
                this.name != null &&
                other.getPosition() != null &&
                this.position != null &&
                other.getName().equals(this.name) &&
                other.getPosition().equals(this.position);
    }

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This field is a primitive, so a missing JSON key leaves it false, and parceling stores only
     * 1 or 0 for it.
     */
    @SerializedName("first_timer")
    private boolean first_timer;

    public boolean isFirst_timer() {
        return first_timer;
    }

    public void setFirst_timer(boolean first_timer) {
        this.first_timer = first_timer;
    }

    @SerializedName("division_entity")
    private Division division;

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    @SerializedName("point")
    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    @SerializedName("user_level_entity")
    private UserLevelEntity userLevelEntity;

    public UserLevelEntity getUserLevelEntity() {
        return userLevelEntity;
    }

    public void setUserLevelEntity(UserLevelEntity userLevelEntity) {
        this.userLevelEntity = userLevelEntity;
    }

    @SerializedName("picture_file")
    private String avatarFile;

    public String getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(String avatarFile) {
        this.avatarFile = avatarFile;
    }

    @SerializedName("cover_file")
    private String coverFile;

    public String getCoverFile() {
        return coverFile;
    }

    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile;
    }

    @SerializedName("nrp")
    private String nrp;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    @SerializedName("old_password")
    private String oldPassword;

    @SerializedName("new_password")
    private String newPassword;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * Client-side selection flag that defaults to false. Unlike first_timer, it can be null after
     * unparceling.
     */
    private Boolean selected = false;

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must be written first, because the Parcel constructor calls
        // super(in) before it reads anything in this class.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeByte((byte) (this.first_timer ? 1 : 0));
        dest.writeParcelable(this.division, flags);
        dest.writeString(this.point);
        dest.writeParcelable(this.userLevelEntity, flags);
        dest.writeString(this.avatarFile);
        dest.writeString(this.coverFile);
        dest.writeString(this.oldPassword);
        dest.writeString(this.newPassword);
        // Uses the same three-state code as the other classes: null is written as 0, true as 1 and
        // false as 2.
        dest.writeByte((byte) (this.selected == null ? 0 : this.selected ? 1 : 2));
    }

    protected User(Parcel in) {
        // Reads the PostUserAccount part of the stream first, which matches the write order.
        super(in);
        this.id = in.readString();
        this.first_timer = in.readByte() != 0;
        this.division = in.readParcelable(Division.class.getClassLoader());
        this.point = in.readString();
        this.userLevelEntity = in.readParcelable(UserLevelEntity.class.getClassLoader());
        this.avatarFile = in.readString();
        this.coverFile = in.readString();
        this.oldPassword = in.readString();
        this.newPassword = in.readString();
        byte tmpSelected = in.readByte();
        // A byte of 0 restores null, 1 gives true, and any other value, such as the 2 written for
        // false, gives false.
        this.selected = tmpSelected == 0 ? null : tmpSelected == 1;
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds a User from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
