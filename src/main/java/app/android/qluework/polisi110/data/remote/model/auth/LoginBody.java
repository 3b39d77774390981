/*
 * Request body for login that Gson serializes; platform and os are fixed when the object is built,
 * and callers set only the push notification token.
 */
package app.android.qluework.polisi110.data.remote.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginBody {

    @Expose
    private String platform = "mobile";

    @Expose
    private String os = "android";

    @SerializedName("push_notification_token")
    private String pushNotificationToken;


    public void setPushNotificationToken(String pushNotificationToken) {
        this.pushNotificationToken = pushNotificationToken;
    }
}
