// Stand-in for Qiscus Meet's MeetInfo: a call to start; build hands it to QiscusMeet.
package com.qiscus.meet;

import android.content.Context;

public class MeetInfo {
    private QiscusMeet.Type typeCall;
    private String roomId;
    private String displayName;

    public void setTypeCall(QiscusMeet.Type typeCall) {
        this.typeCall = typeCall;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void build(Context context) {
        QiscusMeet.start(this);
    }

    public QiscusMeet.Type getTypeCall() {
        return typeCall;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
