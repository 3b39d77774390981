/*
 * An RxJava Func1 that merges the comments it holds into the list it receives, via
 * ChatRoomViewModel.appendComments, then passes that same list on.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments;

import rx.functions.Func1;

import java.util.List;

public final class CommentListAppender implements Func1 {
    private final List comments;

    public CommentListAppender(List comments) {
        this.comments = comments;
    }

    @Override
    public final Object call(Object o) {
        List comments = this.comments;
        List list = (List) o;
        ChatRoomViewModel.appendComments(comments, list);
        return list;
    }
}
