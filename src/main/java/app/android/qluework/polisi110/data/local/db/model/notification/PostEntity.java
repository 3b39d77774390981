/*
 * Carries the post that a notification points to, as Gson maps it from JSON. Its fields cover
 * text, location by name and by coordinates, attached files and reference keys. Snake_case keys
 * are bound through @SerializedName, and the rest match by field name. Getters and setters hand
 * values through without checks or copies. Any key that is missing leaves its field null.
 */
package app.android.qluework.polisi110.data.local.db.model.notification;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostEntity {

    @Expose
    private String address;
    /**
     * Is a boxed Long read from the child_issue key. It stays null when that key is absent, so
     * callers must check it before unboxing.
     */
    @SerializedName("child_issue")
    private Long childIssue;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_at_unix")
    private Long createdAtUnix;
    @Expose
    private String description;
    @SerializedName("district_name")
    private String districtName;
    @SerializedName("division_id")
    private String divisionId;
    /**
     * Gson builds this list from a JSON array of Files objects. It is null rather than empty when
     * the key is absent.
     */
    @Expose
    private List<Files> files;
    @Expose
    private String flag;
    @Expose
    private String id;
    /**
     * Lat and lng are boxed Doubles, so either may be null on its own. Check both before building
     * a coordinate from them.
     */
    @Expose
    private Double lat;
    @Expose
    private Double lng;
    @Expose
    private String place;
    @SerializedName("province_name")
    private String provinceName;
    /**
     * Is kept as raw text from reference_id, and nothing here parses or validates it.
     */
    @SerializedName("reference_id")
    private String referenceId;

    public String getAddress() {
        return address;
    }

    public Long getChildIssue() {
        return childIssue;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Long getCreatedAtUnix() {
        return createdAtUnix;
    }

    public String getDescription() {
        return description;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDivisionId() {
        return divisionId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * files too.
     */
    public List<Files> getFiles() {
        return files;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getPlace() {
        return place;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChildIssue(Long childIssue) {
        this.childIssue = childIssue;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtUnix(Long createdAtUnix) {
        this.createdAtUnix = createdAtUnix;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getFiles.
     */
    public void setFiles(List<Files> files) {
        this.files = files;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
