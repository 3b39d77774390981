/*
 * Gson model of a user's twelve profile fields, all strings, from address through user_level_id.
 * The Parcel constructor and writeToParcel handle these twelve fields in one fixed order. A
 * subclass that parcels more data must therefore call both of them first and append its own fields
 * after. name and position are protected so a subclass can use them directly.
 */
package app.android.qluework.polisi110.data.remote.model.user;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * The account fields of a user, and the body that edits them. User extends it and parcels these
 * fields first, through the Parcel constructor and writeToParcel here.
 */
public class PostUserAccount {

    @SerializedName("address")
    private String address;

    @SerializedName("cover_url")
    private String coverUrl;

    /**
     * Kept as the raw JSON string; nothing here parses or checks the date.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("gender")
    private String gender;

    /**
     * Protected rather than private, so subclasses can read and set it without the accessor.
     */
    @SerializedName("name")
    protected String name;

    @SerializedName("phone")
    private String phone;

    /**
     * Named avatar in code but mapped to picture_url in JSON.
     */
    @SerializedName("picture_url")
    private String avatar;

    @SerializedName("position")
    protected String position;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("division_id")
    private String divisionId;

    @SerializedName("user_level_id")
    private String userLevelId;

    public PostUserAccount() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; one field out of place
     * shifts every later string into the wrong field.
     */
    protected PostUserAccount(Parcel in) {
        address = in.readString();
        coverUrl = in.readString();
        dob = in.readString();
        gender = in.readString();
        name = in.readString();
        phone = in.readString();
        avatar = in.readString();
        position = in.readString();
        username = in.readString();
        email = in.readString();
        divisionId = in.readString();
        userLevelId = in.readString();
    }

    /**
     * A plain method rather than an override, since this class is not Parcelable itself; a
     * subclass's writeToParcel calls it to write these twelve fields first.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(coverUrl);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avatar);
        dest.writeString(position);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(divisionId);
        dest.writeString(userLevelId);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }
}
