/*
 * Requests the next comment page when a scroll the user started brings the last adapter row into
 * view. It reads and writes the activity's userScrolling and canLoadMore flags: a drag sets
 * userScrolling, and a load fires only while both flags are true. After a load both flags stay
 * cleared until the next drag and the next comments emission.
 */
package app.android.qluework.polisi110.ui.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class CommentScrollListener extends RecyclerView.OnScrollListener {
    final CommentActivity activity;
    CommentScrollListener(CommentActivity a){
        activity = a;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // 1
            activity.userScrolling = true;
        }
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = activity.binding.recyclerView.getLayoutManager().getChildCount();
        int totalItemCount = activity.binding.recyclerView.getLayoutManager().getItemCount();
        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // The last row is visible when the first visible position plus the visible child count
        // equals the item count; for example, first 6 with 4 children and 10 items gives 6 + 4 =
        // 10.
        if (activity.userScrolling && (visibleItemCount + firstVisibleItemPosition == totalItemCount) && activity.canLoadMore) {
            activity.canLoadMore = false;
            activity.viewModel.loadComments(false);

            activity.userScrolling = false;
        }
    }
}
