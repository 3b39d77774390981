/*
 * Keeps a chat room's comments sorted newest first and draws each one as a text, image, file,
 * video or system row, with a date header where the day changes. Comments from the fragment are
 * looked up with indexOf and then inserted or replaced in the base class's differ, whose order
 * comes from compareItems. setLastReadId and setLastDeliveredId move thresholds that raise comment
 * states to read (4) or delivered (3). findPendingComment supplies the comment whose id the
 * fragment marks as read, and ItemClickListener is the interface the fragment's click handler
 * implements.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.photo.BaseDiffAdapter;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder.CommentViewHolder;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder.FileCommentViewHolder;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder.MediaCommentViewHolder;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder.SystemCommentViewHolder;
import app.android.qluework.polisi110.ui.chat.chatroom.comments.viewholder.TextCommentViewHolder;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.util.QiscusAndroidUtil;
import com.qiscus.sdk.chat.core.util.QiscusDateUtil;

import java.util.List;

public class CommentAdapter extends BaseDiffAdapter<QiscusComment, CommentViewHolder> {


    /**
     * Read and delivered thresholds, compared against comment ids in updateCommentStates.
     */
    private long lastReadId;
    private long lastDeliveredId;
    private Context context;

    public CommentAdapter(Context context ){
        this.context = context;
    }


    /**
     * Each comment replaces the entry found by indexOf or is added as a new one, and a single
     * notifyDataSetChanged follows the whole batch.
     */
    public void addComments(List<QiscusComment> comments) {
        for (QiscusComment comment : comments) {
            int index = this.indexOf(comment);

            if (index == -1) {
                this.getDiffer().add(comment);
            } else {
                this.getDiffer().updateItemAt(index, comment);
            }

        }

        notifyDataSetChanged();
    }




    // Stops at the first comment that already has the state it would be given.
    private void updateCommentStates() {
        final int size = this.getDiffer().size();
        for (int i =0 ; i< size ; i++) {
            // Only comments with a state above 1 are touched. For example, with lastReadId 10 and
            // lastDeliveredId 12, ids 13, 12, 11 and 10 end up unchanged, 3, 3 and 4, and an id 9
            // already at 4 ends the loop.
            if ( this.getDiffer().get(i).getState() > 1) {
                // Read is checked first: ids up to lastReadId get state 4, and ids above
                // it but up to lastDeliveredId get 3.
                if (this.getDiffer().get(i).getId() <= lastReadId) {
                    if(this.getDiffer().get(i).getState() == 4){
                        break;
                    }
                    this.getDiffer().get(i).setState(4);

                } else if (this.getDiffer().get(i).getId() <= lastDeliveredId) {
                    if(this.getDiffer().get(i).getState() == 3) {
                        break;
                    }
                    this.getDiffer().get(i).setState(3);
                }
            }
        }
    }

    @Override
    protected Class<QiscusComment> getItemClass() {
        return QiscusComment.class;
    }

    /**
     * Sorts newest first. Unsent comments (id -1) come before all sent ones, and among themselves
     * later times come first; sent comments are compared by id with the arguments swapped, as in
     * the time case, so higher ids lead. For example, ids -1, 12 and 10 sort in that order.
     */
    @Override
    protected int compareItems(QiscusComment o1, QiscusComment o2) {
        if (o2.equals(o1)) {
            return 0;
        } else if (o2.getId() == -1 && o1.getId() == -1) {
            return o2.getTime().compareTo(o1.getTime());
        } else if (o2.getId() != -1 && o1.getId() != -1) {
            return QiscusAndroidUtil.compare(o2.getId(), o1.getId());
        } else if (o2.getId() == -1) {
            return 1;
        } else if (o1.getId() == -1) {
            return -1;
        }


        return o2.getTime().compareTo(o1.getTime());
    }

    public void removeComment(QiscusComment comment) {
        this.getDiffer().remove(comment);
        notifyDataSetChanged();
    }

    /**
     * Scans from index 0, the newest comment, and returns the first one whose state is 2 or
     * higher. It returns null when none qualifies or the list is empty.
     */
    public QiscusComment findPendingComment() {
        final int size = this.getDiffer().size();
        for (int i = 0; i < size; i++) {
            QiscusComment comment =  this.getDiffer().get(i);
            if (comment.getState() >= 2) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Recomputes the states from the new read threshold, keeps the delivered threshold, then
     * redraws every row.
     */
    public void setLastReadId(long lastReadId) {
        this.lastReadId = lastReadId;
        updateCommentStates();
        notifyDataSetChanged();
    }

    /**
     * Sets only the delivered threshold; the read threshold set earlier is kept.
     */
    public void setLastDeliveredId(long lastDeliveredId) {
        this.lastDeliveredId = lastDeliveredId;
        updateCommentStates();
        notifyDataSetChanged();
    }


    /**
     * The same insert-or-replace as addComments, for one comment; where it lands is decided by
     * compareItems.
     */
    public void addOrUpdateComment(QiscusComment comment) {
        int index = this.indexOf(comment);
        if (index == -1) {
            this.getDiffer().add(comment);
        } else {
            this.getDiffer().updateItemAt(index, comment);
        }

        notifyDataSetChanged();
    }

    /**
     * Video types 8 and 9 reuse the image layouts, and any unknown type falls back to the
     * other-user text layout.
     */
    private View inflateItemView(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.item_system_comment, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_opponent_text_comment, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_my_text_comment, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_opponent_image_comment, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_my_image_comment, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.item_opponent_file_comment, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_my_file_comment, parent, false);
                break;
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.item_opponent_image_comment, parent, false);
                break;
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.item_my_image_comment, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_opponent_text_comment, parent, false);
                break;
        }
        return view;
    }

    // View types (own / other): 1/2 text, 3/4 image, 5/6 file, 8/9 video; 7 system event.
    @Override
    public int getItemViewType(int position) {
        QiscusComment comment = this.getDiffer().get(position);
        switch (comment.getType()) {
            case SYSTEM_EVENT:
                return 7;
            case TEXT:
                return comment.isMyComment() ? 1 : 2;
            case FILE:
                return comment.isMyComment() ? 5 : 6;
            case IMAGE:
                return comment.isMyComment() ? 3 : 4;
            case VIDEO:
                return comment.isMyComment() ? 8 : 9;
            default:
                return comment.isMyComment() ? 1 : 2;
        }
    }


    /**
     * Image and video rows share MediaCommentViewHolder, and any unlisted type gets a text holder,
     * matching the fallback in inflateItemView.
     */
    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 7:
                return new SystemCommentViewHolder(inflateItemView(parent, viewType));
            case 2:
            case 1:
                return new TextCommentViewHolder(inflateItemView(parent, viewType));
            case 6:
            case 5:
                return new FileCommentViewHolder(inflateItemView(parent, viewType));
            case 4:
            case 3:
                return new MediaCommentViewHolder(inflateItemView(parent, viewType));
            case 9:
            case 8:
                return new MediaCommentViewHolder(inflateItemView(parent, viewType));
        }
        return new TextCommentViewHolder(inflateItemView(parent, viewType));

    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

        holder.bind(this.getDiffer().get(position));
        holder.position = position;
        // The date header shows on the last position, which is the oldest comment, and wherever a
        // comment's day differs from the next, older one; in the reversed list that places it
        // above the first message of each day.
        if(position == getDiffer().size() -1){
            holder.setDateVisible(true);
        }
        else{
            holder.setDateVisible(!QiscusDateUtil.isDateEqualIgnoreTime(this.getDiffer().get(position).getTime(),this.getDiffer().get(position+1).getTime()));
        }

        setItemListeners(holder.itemContainer, position);

        Log.d(CommentAdapter.class.getSimpleName(), this.getDiffer().get(position).getType().toString());

    }

    /**
     * CommentClickHandler implements this; the positions it receives index into the differ.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

}
