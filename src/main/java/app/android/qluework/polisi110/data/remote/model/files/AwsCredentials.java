/*
 * Holds three strings received under the aws_access_key, aws_secret_key and aws_media_link keys
 * and lets them pass between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel both use the order access key, secret key, then media link. Keeping that order in
 * step is what lets a parcelled copy round-trip.
 */
package app.android.qluework.polisi110.data.remote.model.files;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AwsCredentials implements Parcelable {
    public static final Creator<AwsCredentials> CREATOR = new Creator<AwsCredentials>() {
        @Override
        public AwsCredentials createFromParcel(Parcel in) {
            return new AwsCredentials(in);
        }

        @Override
        public AwsCredentials[] newArray(int size) {
            return new AwsCredentials[size];
        }
    };

    @SerializedName("aws_access_key")
    private String awsAccessKey;

    @SerializedName("aws_secret_key")
    private String awsSecretKey;

    @SerializedName("aws_media_link")
    private String awsMediaLink;


    public AwsCredentials() {
    }

    protected AwsCredentials(Parcel in) {
        awsAccessKey = in.readString();
        awsSecretKey = in.readString();
        awsMediaLink = in.readString();
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Creator<AwsCredentials> getCREATOR() {
        return CREATOR;
    }

    public String getAwsAccessKey() {
        return awsAccessKey;
    }

    public String getAwsMediaLink() {
        return awsMediaLink;
    }

    public String getAwsSecretKey() {
        return awsSecretKey;
    }

    public void setAwsAccessKey(String awsAccessKey) {
        this.awsAccessKey = awsAccessKey;
    }

    public void setAwsMediaLink(String awsMediaLink) {
        this.awsMediaLink = awsMediaLink;
    }

    public void setAwsSecretKey(String awsSecretKey) {
        this.awsSecretKey = awsSecretKey;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null.
        dest.writeString(awsAccessKey);
        dest.writeString(awsSecretKey);
        dest.writeString(awsMediaLink);
    }
}
