/*
 * Wraps one TrackingDataBody so that Gson serializes it under a "location" key, which gives a
 * request body of the form {"location": {...}}.
 */
package app.android.qluework.polisi110.data.remote.model.tracking;

import com.google.gson.annotations.SerializedName;

public class TrackingBody {

    @SerializedName("location")
    private TrackingDataBody trackingDataBody;

    public TrackingDataBody getTrackingDataBody() {
        return trackingDataBody;
    }

    public void setTrackingDataBody(TrackingDataBody trackingDataBody) {
        this.trackingDataBody = trackingDataBody;
    }
}
