package app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder;

import android.view.View;
import android.widget.TextView;

import app.android.qluework.polisi110.R;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

/**
 * A room event (created, member added ...) as a centred line; it has no day header.
 */
public class SystemCommentViewHolder extends CommentViewHolder {
    private final TextView messageView;

    public SystemCommentViewHolder(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.tv_message);
    }

    @Override
    public void bind(QiscusComment comment) {
        super.bind(comment);
        messageView.setText(comment.getMessage());
    }
}
