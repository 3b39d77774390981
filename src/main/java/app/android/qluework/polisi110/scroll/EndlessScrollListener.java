package app.android.qluework.polisi110.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore at most once per growth of the item count. After a call, loading stays true
 * until the count rises above the last recorded total.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    private boolean enabled = true;

    public EndlessScrollListener() {
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        if (!enabled) {
            return;
        }

        int visibleItemCount = view.getChildCount();
        int totalItemCount = view.getLayoutManager().getItemCount();
        int firstVisibleItem = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();

        // A load counts as finished only when the total has grown. An empty or unchanged result
        // leaves loading true, so no further onLoadMore fires.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // For example, with 20 items, 8 visible and the first visible at 7: 20 - 8 = 12 <= 7 + 5 =
        // 12, so more are requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached, do something
            onLoadMore();
            loading = true;
        }
    }

    /**
     * With previousTotal at zero, the next non-empty list ends the wait.
     */
    public void reset() {
        loading = true;
        previousTotal = 0;
    }

    /**
     * Also resets, so after enable() it waits for a fresh list before loading more.
     */
    public void disable() {
        enabled = false;
        reset();
    }

    public void enable() {
        enabled = true;
    }

    abstract public void onLoadMore();

}
