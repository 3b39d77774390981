package app.android.qluework.polisi110.data.local.model;

/**
 * A snackbar to show: its message and an optional image resource.
 */
public class SnackbarData {

    private String message;

    private int image;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
