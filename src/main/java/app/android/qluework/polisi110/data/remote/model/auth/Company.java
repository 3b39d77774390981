/*
 * Gson model with a single id that can also be passed between Android components as a Parcelable.
 * The parcel holds just that id string, written by writeToParcel and read back by the protected
 * constructor.
 */
package app.android.qluework.polisi110.data.remote.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The company a division belongs to. Only its id is used.
 */
public class Company implements Parcelable {
    /**
     * Rebuilds a Company through the protected Parcel constructor; newArray only allocates an
     * empty array.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @SerializedName("id")
    private String id;

    public Company() {
    }

    protected Company(Parcel in) {
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
