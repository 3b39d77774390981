// Stand-in for Qiscus chat-core's QiscusClearCommentsEvent: a room's comments were cleared.
package com.qiscus.sdk.chat.core.event;

public class QiscusClearCommentsEvent {
}
