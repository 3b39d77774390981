package app.android.qluework.polisi110.data.remote;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend answer: {"status", "message", "data"}. The error is set on the
 * device only, when a call fails, and is never read from or written to JSON.
 */
public class ApiResponse<T> {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    private transient Throwable error;

    public ApiResponse() {
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
