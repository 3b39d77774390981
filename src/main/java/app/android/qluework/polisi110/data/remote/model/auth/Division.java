/*
 * Holds one division record decoded from JSON by Gson and lets it pass between Android components
 * as a Parcelable. Gson fills the fields by reflection. Each field is keyed by its SerializedName
 * value, or for the Expose-only fields by the field name itself under Gson's default naming
 * policy. The getters and setters pass values through unchanged. writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order, because a Parcel carries no field
 * names. The nested Company travels as its own Parcelable.
 */
package app.android.qluework.polisi110.data.remote.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Division implements Parcelable {
    /**
     * Android rebuilds instances through CREATOR; it only delegates to the protected Parcel
     * constructor, and newArray just allocates an empty array of the requested size.
     */
    public static final Creator<Division> CREATOR = new Creator<Division>() {
        @Override
        public Division createFromParcel(Parcel in) {
            return new Division(in);
        }

        @Override
        public Division[] newArray(int size) {
            return new Division[size];
        }
    };
    @Expose
    private String id;

    @Expose
    private String name;

    @Expose
    private String color;

    @Expose
    private String description;

    @Expose
    private String hierarchy;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("routing_id")
    private String routingId;

    @SerializedName("region_level")
    private String regionLevel;

    @SerializedName("region_id")
    private String regionId;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Boxed so that a missing created_at_unix stays null rather than 0; the parcel code keeps that
     * null-versus-value distinction with a presence byte.
     */
    @SerializedName("created_at_unix")
    private Long createdAtUnix;

    @SerializedName("company_entity")
    private Company company;

    /**
     * Gson can create the object through this no-argument constructor before it sets the fields by
     * reflection.
     */
    public Division() {

    }

    /**
     * Reads values in the order writeToParcel wrote them, which is alphabetical by field name
     * rather than declaration order, with company last.
     */
    protected Division(Parcel in) {
        color = in.readString();
        companyId = in.readString();
        createdAt = in.readString();
        // A 0 byte means the writer saw null and wrote no long, so nothing more is read for this
        // field; any other byte is followed by the eight-byte value.
        if (in.readByte() == 0) {
            createdAtUnix = null;
        } else {
            createdAtUnix = in.readLong();
        }
        description = in.readString();
        hierarchy = in.readString();
        id = in.readString();
        name = in.readString();
        regionId = in.readString();
        regionLevel = in.readString();
        routingId = in.readString();
        // The Company class loader is passed so the nested object's CREATOR can be found.
        company = in.readParcelable(Company.class.getClassLoader());
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Long getCreatedAtUnix() {
        return createdAtUnix;
    }

    public void setCreatedAtUnix(Long createdAtUnix) {
        this.createdAtUnix = createdAtUnix;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(String hierarchy) {
        this.hierarchy = hierarchy;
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

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(String regionLevel) {
        this.regionLevel = regionLevel;
    }

    public String getRoutingId() {
        return routingId;
    }

    public void setRoutingId(String routingId) {
        this.routingId = routingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeString(companyId);
        dest.writeString(createdAt);
        // Example: null writes only byte 0, while 42 writes byte 1 and then the long 42, matching
        // the reader's two branches.
        if (createdAtUnix == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createdAtUnix);
        }
        dest.writeString(description);
        dest.writeString(hierarchy);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(regionId);
        dest.writeString(regionLevel);
        dest.writeString(routingId);
        // The incoming flags are passed through so the nested Company is written under the same
        // write flags.
        dest.writeParcelable(company, flags);
    }
}
