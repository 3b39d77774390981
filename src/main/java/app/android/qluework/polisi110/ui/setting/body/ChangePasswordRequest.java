/*
 * Request body for a password change, which Gson serializes under the snake_case keys below. The
 * view model fills it through the two-argument constructor with the hashed old and new passwords.
 */
package app.android.qluework.polisi110.ui.setting.body;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("old_password")
    private String oldPassword;

    @SerializedName("new_password")
    private String newPassword;

    @SerializedName("password")
    private String password;

    public ChangePasswordRequest() {
    }

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
