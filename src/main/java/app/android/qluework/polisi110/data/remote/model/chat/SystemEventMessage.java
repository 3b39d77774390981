/*
 * Represents a system event payload that Gson decodes from keys such as system_event_type and
 * room_id, and carries it between Android components as a Parcelable. Both Parcel paths handle the
 * five fields in one fixed order that differs from declaration order: event type, room id, subject
 * email, message, then the participant list. Changing either side without the other shifts every
 * later value.
 */
package app.android.qluework.polisi110.data.remote.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SystemEventMessage implements Parcelable {
    public static final Creator<SystemEventMessage> CREATOR = new Creator<SystemEventMessage>() {
        @Override
        public SystemEventMessage createFromParcel(Parcel in) {
            return new SystemEventMessage(in);
        }

        @Override
        public SystemEventMessage[] newArray(int size) {
            return new SystemEventMessage[size];
        }
    };
    @SerializedName("system_event_type")
    private String systemEventType;

    @SerializedName("message")
    private String message;

    @SerializedName("subject_email")
    private String subjectEmail;

    @SerializedName("room_id")
    private String roomId;

    /**
     * The empty-list default means callers get a list, not null, when Gson builds the object
     * through the no-argument constructor and the key is absent.
     */
    @SerializedName("participantsId")
    private List<String> participantsId = new ArrayList<>();

    public SystemEventMessage() {
    }

    protected SystemEventMessage(Parcel in) {
        systemEventType = in.readString();
        roomId = in.readString();
        subjectEmail = in.readString();
        message = in.readString();
        // This replaces the empty default, so a list written as null is read back as null rather
        // than as an empty list.
        participantsId = in.createStringArrayList();
    }


    public String getMessage() {
        return message;
    }

    public List<String> getParticipantsId() {
        return participantsId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSubjectEmail() {
        return subjectEmail;
    }

    public String getSystemEventType() {
        return systemEventType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParticipantsId(List<String> participantsId) {
        this.participantsId = participantsId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubjectEmail(String subjectEmail) {
        this.subjectEmail = subjectEmail;
    }

    public void setSystemEventType(String systemEventType) {
        this.systemEventType = systemEventType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(systemEventType);
        dest.writeString(roomId);
        dest.writeString(subjectEmail);
        dest.writeString(message);
        dest.writeStringList(participantsId);
    }
}
