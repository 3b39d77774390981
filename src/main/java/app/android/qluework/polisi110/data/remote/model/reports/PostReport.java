/*
 * Holds a report payload of label id, description, attached files, coordinates, place, address and
 * creation time, which Gson serializes under the shown keys, and passes it between Android
 * components as a Parcelable. Both Parcel methods move the nine fields in one order, ending with
 * mediaData. Both file lists use the Files CREATOR, so their read and write calls must stay
 * paired.
 */
package app.android.qluework.polisi110.data.remote.model.reports;

import android.os.Parcel;
import android.os.Parcelable;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostReport implements Parcelable {
    public static final Creator<PostReport> CREATOR = new Creator<PostReport>() {
        @Override
        public PostReport createFromParcel(Parcel in) {
            return new PostReport(in);
        }

        @Override
        public PostReport[] newArray(int size) {
            return new PostReport[size];
        }
    };
    @SerializedName("label_id")
    private String labelId;

    @SerializedName("description")
    private String description;

    /**
     * Unlike mediaData, this list has no default and stays null until it is set or decoded.
     */
    @SerializedName("files")
    private List<Files> files;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("place")
    private String place;

    @SerializedName("address")
    private String address;

    /**
     * A long here, read and written with readLong and writeLong; a missing key leaves 0.
     */
    @SerializedName("created_at")
    private long createdAt;

    /**
     * Unlike the other fields, it carries no SerializedName key. It starts as an empty list and is still
     * written to the parcel.
     */
    private List<Files> mediaData = new ArrayList<>();


    public PostReport() {
    }

    /**
     * Reads in writeToParcel's order. The two createTypedArrayList calls are told apart only by
     * position, files before mediaData, so swapping either pair mixes up the lists.
     */
    protected PostReport(Parcel in) {
        labelId = in.readString();
        description = in.readString();
        // A list written as null comes back as null rather than empty.
        files = in.createTypedArrayList(Files.CREATOR);
        lat = in.readDouble();
        lng = in.readDouble();
        place = in.readString();
        address = in.readString();
        createdAt = in.readLong();
        // This overwrites the empty default, so a null mediaData written on the other side arrives
        // as null.
        mediaData = in.createTypedArrayList(Files.CREATOR);
    }


    public String getAddress() {
        return address;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public List<Files> getFiles() {
        return files;
    }

    public String getLabelId() {
        return labelId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<Files> getMediaData() {
        return mediaData;
    }

    public String getPlace() {
        return place;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFiles(List<Files> files) {
        this.files = files;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMediaData(List<Files> mediaData) {
        this.mediaData = mediaData;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labelId);
        dest.writeString(description);
        // writeTypedList writes the size and then each element through its own writeToParcel,
        // matching createTypedArrayList on the read side.
        dest.writeTypedList(files);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(place);
        dest.writeString(address);
        dest.writeLong(createdAt);
        dest.writeTypedList(mediaData);
    }
}
