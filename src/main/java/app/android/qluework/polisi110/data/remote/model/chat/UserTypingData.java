/*
 * Simple mutable pair of an email and whether that user is typing; it has no serialization
 * annotations and is not Parcelable.
 */
package app.android.qluework.polisi110.data.remote.model.chat;

public class UserTypingData {

    private String email;

    private boolean typing;


    public String getEmail() {
        return email;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
