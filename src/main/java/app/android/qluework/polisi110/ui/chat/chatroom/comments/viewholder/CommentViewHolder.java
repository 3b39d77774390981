package app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One comment row. The rows share a day header (tv_date), the bubble (message_container), the
 * time (tv_time), the sender's name on others' rows (tv_sender) and the delivery state on the
 * user's own (iv_status); a row without a bubble takes clicks on its whole view.
 */
public abstract class CommentViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public View itemContainer;
    private final TextView dateView;
    private final TextView senderView;
    private final TextView timeView;
    private final ImageView statusView;

    public CommentViewHolder(View itemView) {
        super(itemView);
        itemContainer = itemView.findViewById(R.id.message_container);
        if (itemContainer == null) {
            itemContainer = itemView;
        }
        dateView = itemView.findViewById(R.id.tv_date);
        senderView = itemView.findViewById(R.id.tv_sender);
        timeView = itemView.findViewById(R.id.tv_time);
        statusView = itemView.findViewById(R.id.iv_status);
    }

    /**
     * A value of the comment's extra payload (url, caption, file_name), or "" when it has none.
     */
    protected static String getPayload(QiscusComment comment, String key) {
        try {
            return new JSONObject(comment.getExtraPayload()).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * States as CommentViewBinder shows them: -1 failed, 0 and 1 pending, 3 delivered, 4 read;
     * a comment on the server (2) shows no mark.
     */
    private void bindStatus(int state) {
        switch (state) {
            case -1:
                statusView.setImageResource(R.drawable.ic_danger_sign_red);
                break;
            case 0:
            case 1:
                statusView.setImageResource(R.drawable.ic_message_pending);
                break;
            case 3:
                statusView.setImageResource(R.drawable.ic_double_tick_grey);
                break;
            case 4:
                statusView.setImageResource(R.drawable.ic_double_tick_orange);
                break;
            default:
                statusView.setImageDrawable(null);
                break;
        }
    }

    public void bind(QiscusComment comment) {
        if (dateView != null) {
            dateView.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(comment.getTime()));
        }
        if (senderView != null) {
            senderView.setText(comment.getSender());
        }
        if (timeView != null) {
            timeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(comment.getTime()));
        }
        if (statusView != null) {
            bindStatus(comment.getState());
        }
    }

    public void setDateVisible(boolean visible) {
        if (dateView != null) {
            dateView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
