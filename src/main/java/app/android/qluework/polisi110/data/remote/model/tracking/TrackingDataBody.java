package app.android.qluework.polisi110.data.remote.model.tracking;

import com.google.gson.annotations.SerializedName;

/**
 * A location sent to the backend, with its coordinates as strings.
 */
public class TrackingDataBody {

    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
