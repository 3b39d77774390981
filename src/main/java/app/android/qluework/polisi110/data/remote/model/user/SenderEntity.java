/*
 * Holds a sender's profile as Gson maps it from JSON, using field names or @SerializedName keys,
 * and carries it between Android components as a Parcelable. Equality and hashing rest only on id,
 * so two instances with the same id match in collections whatever their other fields hold.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because a
 * Parcel is read back by position. The nested Division and UserLevelEntity values travel as their
 * own Parcelables. The selected flag carries no annotation and defaults to false.
 */
package app.android.qluework.polisi110.data.remote.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.android.qluework.polisi110.data.remote.model.auth.Division;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderEntity implements Parcelable {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String username;
    @Expose
    private String email;
    @Expose
    private String position;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("cover_url")
    private String coverUrl;
    @Expose
    private String phone;
    @Expose
    private String address;
    @Expose
    private String gender;
    @Expose
    private String dob;
    @SerializedName("division_id")
    private String divisionId;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("first_timer")
    private Boolean firstTimer;
    @Expose
    private Boolean activated;
    @Expose
    private Boolean log;
    @SerializedName("division_entity")
    private Division divisionEntity;

    @SerializedName("user_level_entity")
    @Expose
    private UserLevelEntity userLevelEntity;

    /**
     * Starts as false, and the no-argument constructor sets it to false again. The Parcel
     * constructor can replace it with null when the stored byte is 0.
     */
    private Boolean selected = false;

    @Override
    public boolean equals(Object obj) {
        // A null obj casts to null and gives false. Otherwise only the ids are compared, with the
        // other instance's id as the receiver of equals.
        final SenderEntity other = (SenderEntity) obj;
        return other != null && other.getId().equals(id);
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, and uses 0 for a null id, so senders that are
        // equal land in the same hash bucket.
        return id == null ? 0 : id.hashCode();
    }

    public Boolean getActivated() {
        return activated;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Division getDivisionEntity() {
        return divisionEntity;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getFirstTimer() {
        return firstTimer;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public Boolean getLog() {
        return log;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPosition() {
        return position;
    }

    public Boolean getSelected() {
        return selected;
    }

    public UserLevelEntity getUserLevelEntity() {
        return userLevelEntity;
    }

    public String getUsername() {
        return username;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDivisionEntity(Division divisionEntity) {
        this.divisionEntity = divisionEntity;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstTimer(Boolean firstTimer) {
        this.firstTimer = firstTimer;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLog(Boolean log) {
        this.log = log;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setUserLevelEntity(UserLevelEntity userLevelEntity) {
        this.userLevelEntity = userLevelEntity;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Boolean field is packed into one byte as a three-state code: null becomes 0, true
        // becomes 1 and false becomes 2. For example, activated = false writes 2, and the Parcel
        // constructor reads that back as false because 2 is not 1.
        dest.writeByte((byte) (this.activated == null ? 0 : this.activated ? 1 : 2));
        dest.writeString(this.address);
        dest.writeString(this.companyId);
        dest.writeString(this.coverUrl);
        // writeParcelable also stores the class name, so the reader must supply the Division or
        // UserLevelEntity class loader; a null value is allowed here.
        dest.writeParcelable(this.divisionEntity, flags);
        dest.writeString(this.divisionId);
        dest.writeString(this.dob);
        dest.writeString(this.email);
        dest.writeByte((byte) (this.firstTimer == null ? 0 : this.firstTimer ? 1 : 2));
        dest.writeString(this.gender);
        dest.writeString(this.id);
        dest.writeByte((byte) (this.log == null ? 0 : this.log ? 1 : 2));
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.position);
        dest.writeString(this.username);
        dest.writeParcelable(this.userLevelEntity, flags);
        // selected is written last, so the Parcel constructor must read it last. A new field has
        // to be added at the same position on both sides.
        dest.writeByte((byte) (this.selected == null ? 0 : this.selected ? 1 : 2));
    }

    public SenderEntity() {
        this.selected = false;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The early selected = false
     * is overwritten by the last byte read below.
     */
    protected SenderEntity(Parcel in) {
        this.selected = false;
        byte activatedTmp = in.readByte();
        // A byte of 0 restores null. Any other byte gives true only when it is 1, so the 2 written
        // for false maps back to false.
        this.activated = activatedTmp == 0 ? null : activatedTmp == 1;
        this.address = in.readString();
        this.companyId = in.readString();
        this.coverUrl = in.readString();
        // The Division class loader lets the Parcel create the nested object whose class is named
        // in the stream.
        this.divisionEntity = in.readParcelable(Division.class.getClassLoader());
        this.divisionId = in.readString();
        this.dob = in.readString();
        this.email = in.readString();
        byte firstTimerTmp = in.readByte();
        this.firstTimer = firstTimerTmp == 0 ? null : firstTimerTmp == 1;
        this.gender = in.readString();
        this.id = in.readString();
        byte logTmp = in.readByte();
        this.log = logTmp == 0 ? null : logTmp == 1;
        this.name = in.readString();
        this.phone = in.readString();
        this.pictureUrl = in.readString();
        this.position = in.readString();
        this.username = in.readString();
        this.userLevelEntity = in.readParcelable(UserLevelEntity.class.getClassLoader());
        byte selectedTmp = in.readByte();
        this.selected = selectedTmp == 0 ? null : selectedTmp == 1;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild SenderEntity instances from a
     * Parcel and to allocate arrays of them.
     */
    public static final Creator<SenderEntity> CREATOR = new Creator<SenderEntity>() {
        @Override
        public SenderEntity createFromParcel(Parcel source) {
            return new SenderEntity(source);
        }

        @Override
        public SenderEntity[] newArray(int size) {
            return new SenderEntity[size];
        }
    };
}
