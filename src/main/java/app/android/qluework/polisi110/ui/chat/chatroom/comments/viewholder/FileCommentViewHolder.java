/*
 * Shows a file comment: the base row's date, sender, time and state, then the file name read from
 * the comment's extra payload.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder;

import android.view.View;
import android.widget.TextView;

import app.android.qluework.polisi110.R;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public class FileCommentViewHolder extends CommentViewHolder {
    private final TextView fileNameView;

    public FileCommentViewHolder(View itemView) {
        super(itemView);
        fileNameView = itemView.findViewById(R.id.tv_file_name);
    }

    @Override
    public void bind(QiscusComment comment) {
        super.bind(comment);
        // getPayload returns "" when the payload is not JSON or has no file_name, so the view
        // stays blank instead of failing.
        fileNameView.setText(getPayload(comment, "file_name"));
    }
}
