package app.android.qluework.polisi110.data.remote.model.auth;

import app.android.qluework.polisi110.data.remote.model.user.User;

import com.google.gson.annotations.SerializedName;

/**
 * What a successful login returns: the session token and the signed-in user.
 */
public class LoginData {

    @SerializedName("token")
    private Token token;

    @SerializedName("user")
    private User user;

    public Token getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
