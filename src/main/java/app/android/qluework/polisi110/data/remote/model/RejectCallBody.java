/*
 * Holds the data for a call rejection. Gson maps it to and from JSON through the @SerializedName
 * keys, and Android passes it between components as a Parcelable. writeToParcel and the protected
 * constructor must list the parcelled fields in the same order, because a Parcel stores values by
 * position, not by name. CREATOR rebuilds instances from a Parcel. The accessors pass values
 * through without checks or copies.
 */
package app.android.qluework.polisi110.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RejectCallBody implements Parcelable {

    @SerializedName("sender_id")
    private String senderId;

    @SerializedName("sender_name")
    private String senderName;

    @SerializedName("sender_avatar")
    private String senderAvatar;

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("call_room_id")
    private String callRoomId;

    @SerializedName("call_url")
    private String callUrl;

    @SerializedName("user_position")
    private String userPosition;

    @SerializedName("disconnect_reason")
    private String discReason;

    /**
     * Is bound to the camelCase key participantsId, unlike the snake_case keys on the other
     * fields. Any JSON producer must use that exact spelling.
     */
    @SerializedName("participantsId")
    private String[] participantsId;

    public RejectCallBody() {}

    /**
     * The platform finds this public static field by name when it unparcels RejectCallBody.
     * createFromParcel hands off to the protected constructor, and newArray only allocates an
     * array.
     */
    public static final Creator<RejectCallBody> CREATOR = new Creator<RejectCallBody>() {
        @Override
        public RejectCallBody createFromParcel(Parcel in) {
            return new RejectCallBody(in);
        }

        @Override
        public RejectCallBody[] newArray(int size) {
            return new RejectCallBody[size];
        }
    };

    public static Creator<RejectCallBody> getCREATOR() {
        return CREATOR;
    }

    public String getCallRoomId() {
        return callRoomId;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public String getDiscReason() {
        return discReason;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * participant list.
     */
    public String[] getParticipantsId() {
        return participantsId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setCallRoomId(String callRoomId) {
        this.callRoomId = callRoomId;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public void setDiscReason(String discReason) {
        this.discReason = discReason;
    }

    public void setParticipantsId(String[] participantsId) {
        this.participantsId = participantsId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the protected constructor.
        // Reordering or adding a write without the matching read shifts every later value.
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(senderAvatar);
        dest.writeString(roomId);
        dest.writeString(callRoomId);
        dest.writeString(callUrl);
        dest.writeString(userPosition);
        // writeStringArray records a null array as a negative length, and createStringArray turns
        // that back into null. An empty array stays empty.
        dest.writeStringArray(participantsId);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them, ending with the participant
     * array.
     */
    protected RejectCallBody(Parcel in) {
        senderId = in.readString();
        senderName = in.readString();
        senderAvatar = in.readString();
        roomId = in.readString();
        callRoomId = in.readString();
        callUrl = in.readString();
        userPosition = in.readString();
        participantsId = in.createStringArray();
    }
}
