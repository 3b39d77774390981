/*
 * Feeds the comment RecyclerView from one list in which null entries stand for shimmer
 * placeholders and other entries for comments, and the last comment may render as a load-more row.
 * setComments adopts the first list as its backing list and later updates that list in place,
 * computing the DiffUtil result against the old contents before replacing them. getItemViewType
 * picks a view type per position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder binds the Comment to it; placeholder rows get no data.
 */
package app.android.qluework.polisi110.ui.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.BaseCommentItemBinding;
import app.android.qluework.polisi110.binding.CommentLoadMoreBinding;
import app.android.qluework.polisi110.binding.ShimmerLoadingBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.Comment;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first setComments; CommentDiffCallback reads it as the old list, and the
     * activity reads its last item directly.
     */
    List<Comment> comments;

    public void setComments(List<Comment> items){
        if (comments == null) {
            comments = items;
            // First list: every row is an insertion, so no diff is needed.
            notifyItemRangeInserted(0, comments.size());
        }else {
            // The diff must be computed before clear(), because the callback reads
            // adapter.comments as the old list.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CommentDiffCallback(this, items));
            comments.clear();
            comments.addAll(items);
            result.dispatchUpdatesTo(this);
        }
    }
    /**
     * Returns 0 for a null entry, 2 for the last entry when it is not flagged noNeedLoadMore and
     * its position plus one reaches AppConstants.pageSizeSmall, and otherwise 1. For example, if
     * pageSizeSmall parses to 10, five comments give last position 4 and 4 + 1 < 10, so type 1;
     * ten comments give last position 9, and 9 + 1 is not below 10, so type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if ((comments == null && comments.size() != 0) ||
                comments.get(position) == null) {
            return 0; // placeholder
        } else if (position == comments.size() - 1
                && !comments.get(position).getNoNeedLoadMore()) {
            // A list shorter than AppConstants.pageSizeSmall keeps its last row as a normal
            // comment.
            if (position + 1 < Integer.parseInt(AppConstants.pageSizeSmall)){
                return 1;
            }else {
                return 2;
            }
        }else {
            return 1; // normal
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types follow getItemViewType: 0 shimmer, 1 comment, anything else load-more.
        if (viewType == 0) {
            ShimmerLoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_comment_shimmer,
                    parent, false);
            return new ShimmerViewHolder(binding);
        } else if (viewType == 1) {
            BaseCommentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_comment,
                    parent, false);
            return new CommentViewHolder(binding);
        }else {
            CommentLoadMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_comment_load_more,
                    parent, false);
            return new LoadMoreViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            // Placeholder rows display no data.
            case 0:
                break;
            case 1:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                commentViewHolder.binding.setComment(comments.get(position));
                commentViewHolder.binding.executePendingBindings();
                commentViewHolder.binding.executePendingBindings();
                break;
            case 2:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // The load-more row still shows its comment, bound through CommentLoadMoreBinding.
                loadMoreViewHolder.binding.setComment(comments.get(position));
                loadMoreViewHolder.binding.executePendingBindings();
                loadMoreViewHolder.binding.executePendingBindings();
                break;
        }
    }


    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final BaseCommentItemBinding binding;

        public CommentViewHolder(BaseCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        final ShimmerLoadingBinding binding;

        public ShimmerViewHolder(ShimmerLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        final CommentLoadMoreBinding binding;

        public LoadMoreViewHolder(CommentLoadMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
