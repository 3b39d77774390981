/*
 * Fills an image or video row after the base row has been bound. The picture is loaded through
 * GlideImageLoader from the payload's url, the play mark follows the comment's type, and the
 * caption view follows the caption's presence.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

/**
 * An image or a video: its picture from the payload's url, a play mark on a video, and the
 * caption below when there is one.
 */
public class MediaCommentViewHolder extends CommentViewHolder {
    private final ImageView imageView;
    private final ImageView playView;
    private final TextView messageView;

    public MediaCommentViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_image);
        playView = itemView.findViewById(R.id.iv_play);
        messageView = itemView.findViewById(R.id.tv_message);
    }

    @Override
    public void bind(QiscusComment comment) {
        super.bind(comment);
        // A payload with no url passes "" to the loader.
        GlideImageLoader.loadImage(getPayload(comment, "url"), imageView);
        // Set on every bind, so a recycled row that last showed a video does not keep its play
        // mark.
        playView.setVisibility(comment.getType() == QiscusComment.Type.VIDEO ? View.VISIBLE : View.GONE);
        String caption = getPayload(comment, "caption");
        messageView.setText(caption);
        // An empty or missing caption hides the view, so a photo without text leaves no gap.
        messageView.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
    }
}
