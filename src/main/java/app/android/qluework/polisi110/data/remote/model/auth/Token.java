package app.android.qluework.polisi110.data.remote.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The session token. It is stored as it came and sent back whole to refresh it; requests carry
 * token as "Authorization: Bearer <token>".
 */
public class Token {

    @SerializedName("token")
    private String token;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getToken() {
        return token;
    }
}
