/*
 * Compares the adapter's current list with an incoming one for DiffUtil. It reads the old list
 * live from adapter.comments, so it is only valid before setComments clears that list. Items match
 * by equal ids and contents by equal hashCode values. A null placeholder on either side never
 * matches, so placeholders are always reported as removed and replaced.
 */
package app.android.qluework.polisi110.ui.comment;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.reports.Comment;

import java.util.List;
import java.util.Objects;

class CommentDiffCallback extends DiffUtil.Callback {
    final CommentAdapter adapter;
    final List newList;
    CommentDiffCallback(CommentAdapter c, List items){
        adapter = c;
        newList = items;
    }
    @Override
    public int getNewListSize() {
        return newList.size();
    }
    @Override
    public int getOldListSize() {
        return adapter.comments.size();
    }
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Comment newUser = (Comment) newList.get(newItemPosition);
        Comment oldUser = adapter.comments.get(oldItemPosition);
        // Equal hash codes count as unchanged content; a different hash code makes DiffUtil report
        // the row as changed.
        return oldUser != null && newUser != null && newUser.hashCode() == oldUser.hashCode();
    }
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Comment newUser = (Comment) newList.get(newItemPosition);
        Comment oldUser = adapter.comments.get(oldItemPosition);
        return oldUser != null && newUser != null && Objects.equals(oldUser.getId(), newUser.getId());
    }
}
