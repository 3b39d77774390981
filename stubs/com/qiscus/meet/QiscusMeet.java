// Stand-in for Qiscus Meet's QiscusMeet: the video call renderer is not rebuilt, so this keeps the
// call it was asked to start and the last event it was told.
package com.qiscus.meet;

import android.app.Application;

public class QiscusMeet {
    private static MeetInfo startedCall;
    private static QiscusMeetEvent event;
    private static String eventRoomId;

    public static void setup(Application application, String meetUrl) {
        startedCall = null;
        event = null;
        eventRoomId = null;
    }

    public static MeetInfo call() {
        return new MeetInfo();
    }

    public static void event(QiscusMeetEvent meetEvent, String roomId) {
        event = meetEvent;
        eventRoomId = roomId;
    }

    static void start(MeetInfo meetInfo) {
        startedCall = meetInfo;
    }

    public static MeetInfo getStartedCall() {
        return startedCall;
    }

    public static QiscusMeetEvent getEvent() {
        return event;
    }

    public static String getEventRoomId() {
        return eventRoomId;
    }

    public enum QiscusMeetEvent {
        REJECTED
    }

    public enum Type {
        VIDEO
    }
}
