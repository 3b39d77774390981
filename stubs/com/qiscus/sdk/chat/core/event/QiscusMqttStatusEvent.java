// Stand-in for Qiscus chat-core's QiscusMqttStatusEvent: the state of the realtime connection.
package com.qiscus.sdk.chat.core.event;

public enum QiscusMqttStatusEvent {
    CONNECTED
}
