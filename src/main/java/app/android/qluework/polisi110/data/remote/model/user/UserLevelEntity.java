/*
 * Describes a user's level: a code name, an id, a name and three nullable access flags (dashboard,
 * mobile and panel). Gson fills it from JSON, and it passes between components as a Parcelable.
 * The nullable Boolean flags go through writeValue and readValue, which record the value's type so
 * that null survives the round trip. The constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package app.android.qluework.polisi110.data.remote.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLevelEntity implements Parcelable {
    public UserLevelEntity() {
    }

    @SerializedName("code_name")
    private String codeName;
    @Expose
    private Boolean dashboard;
    @Expose
    private String id;
    @Expose
    private Boolean mobile;
    @Expose
    private String name;
    @Expose
    private Boolean panel;


    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public Boolean getDashboard() {
        return dashboard;
    }

    public void setDashboard(Boolean dashboard) {
        this.dashboard = dashboard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getMobile() {
        return mobile;
    }

    public void setMobile(Boolean mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getPanel() {
        return panel;
    }

    public void setPanel(Boolean panel) {
        this.panel = panel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeName);
        // writeValue tags each entry with its type, so a null flag is written as null instead of
        // failing on unboxing.
        dest.writeValue(this.dashboard);
        dest.writeString(this.id);
        dest.writeValue(this.mobile);
        dest.writeString(this.name);
        dest.writeValue(this.panel);
    }

    protected UserLevelEntity(Parcel in) {
        this.codeName = in.readString();
        // readValue returns Object, hence the cast. It returns null when a null was written.
        this.dashboard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.id = in.readString();
        this.mobile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.name = in.readString();
        this.panel = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * SenderEntity and User rebuild their nested level objects through this CREATOR when they call
     * readParcelable.
     */
    public static final Creator<UserLevelEntity> CREATOR = new Creator<UserLevelEntity>() {
        @Override
        public UserLevelEntity createFromParcel(Parcel source) {
            return new UserLevelEntity(source);
        }

        @Override
        public UserLevelEntity[] newArray(int size) {
            return new UserLevelEntity[size];
        }
    };
}
