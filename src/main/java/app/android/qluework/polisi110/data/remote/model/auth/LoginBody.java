package app.android.qluework.polisi110.data.remote.model.auth;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * Only the push token is settable. platform and os always go out as "mobile" and "android".
 */
public class LoginBody {

    @a_2
    private String platform = "mobile";

    @a_2
    private String os = "android";

    @c_2("push_notification_token")
    private String pushNotificationToken;


    public void setPushNotificationToken(String pushNotificationToken) {
        this.pushNotificationToken = pushNotificationToken;
    }
}
