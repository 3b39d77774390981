/*
 * Shows a plain text comment: the base row's date, sender, time and state, then the comment's
 * message in tv_message.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder;

import android.view.View;
import android.widget.TextView;

import app.android.qluework.polisi110.R;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public class TextCommentViewHolder extends CommentViewHolder {
    private final TextView messageView;

    public TextCommentViewHolder(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.tv_message);
    }

    @Override
    public void bind(QiscusComment comment) {
        super.bind(comment);
        // Set on every bind, so a recycled row never keeps the previous comment's text.
        messageView.setText(comment.getMessage());
    }
}
