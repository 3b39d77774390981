// Stand-in for Qiscus chat-core's QiscusCommentResendEvent: a failed comment is to be sent again.
package com.qiscus.sdk.chat.core.event;

public class QiscusCommentResendEvent {
}
