/*
 * Gson request body carrying a list of notification ids under notification_ids; it has a setter
 * but no getter, so it is only built and sent.
 */
package app.android.qluework.polisi110.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that marks notifications as read.
 */
public class UpdateNotification {

    @SerializedName("notification_ids")
    private List<String> notificationIds;

    public void setNotificationIds(List<String> notificationIds) {
        this.notificationIds = notificationIds;
    }
}
