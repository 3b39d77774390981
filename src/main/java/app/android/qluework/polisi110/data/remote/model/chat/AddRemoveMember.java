/*
 * Carries a list of email addresses and a type string, serialized by Gson under the emails and
 * type keys, and passes them between Android components as a Parcelable. The Parcel constructor
 * reads the list and then the type, the same order writeToParcel writes them.
 */
package app.android.qluework.polisi110.data.remote.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddRemoveMember implements Parcelable {

    @SerializedName("emails")
    private List<String> emails;

    @SerializedName("type")
    private String type;


    public AddRemoveMember() {
    }

    /**
     * createStringArrayList builds a fresh list, so the unparcelled object never shares the
     * writer's list; a list written as null comes back as null.
     */
    protected AddRemoveMember(Parcel in) {
        emails = in.createStringArrayList();
        type = in.readString();
    }

    public static final Creator<AddRemoveMember> CREATOR = new Creator<AddRemoveMember>() {
        @Override
        public AddRemoveMember createFromParcel(Parcel in) {
            return new AddRemoveMember(in);
        }

        @Override
        public AddRemoveMember[] newArray(int size) {
            return new AddRemoveMember[size];
        }
    };

    public List<String> getEmails() {
        return emails;
    }

    public String getType() {
        return type;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(emails);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
