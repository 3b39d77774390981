package app.android.qluework.polisi110.utils.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing around every item without doubling it between neighbours: each item gets its
 * leading edges, and only the last item, column or row gets the trailing edge.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public static final int LINEAR_MODE = 1;
    public static final int GRID_MODE = 2;
    public static final int AUTO_MODE = -1;
    public static final int LINEAR_HORIZONTAL_MODE = 0;
    private int spanMode;

    /**
     * Default constructor, which creates a decorator that works in auto mode.
     *
     * @param context       the current context
     * @param spacingResId  the dimension resource ID
     */
    public GridSpacingItemDecoration(@NonNull Context context, @DimenRes int spacingResId) {
        this(context, spacingResId, AUTO_MODE);
    }

    /**
     * Constructor, which creates a decorator that works with the specified mode.
     *
     * @param context       the current context
     * @param spacingResId  the dimension resource ID
     * @param mode          the mode
     */
    public GridSpacingItemDecoration(@NonNull Context context, @DimenRes int spacingResId, int mode) {
        // Spacing is resolved to pixels once, here.
        spacing = context.getResources().getDimensionPixelSize(spacingResId);
        this.spanMode = mode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final int position = parent.getChildViewHolder(view).getAdapterPosition(),
                itemCount = state.getItemCount();
        applyOffsets(outRect, parent.getLayoutManager(), position, itemCount);
    }

    private void applyOffsets(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        // Determine the mode
        if (spanMode == AUTO_MODE) {
            // The resolved mode is stored, so a later change of layout manager is not re-detected.
            spanMode = resolveSpanMode(layoutManager);
        }
        // Determine the dimensions for each mode
        switch (spanMode) {
            case LINEAR_HORIZONTAL_MODE:
                outRect.left = spacing;
                // Left spacing on every item and right spacing only on the last one leaves exactly
                // one spacing between items.
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.bottom = outRect.top = spacing;
                break;
            case LINEAR_MODE:
                outRect.left = outRect.right = outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            case GRID_MODE:
                // With a non-grid layout manager in GRID_MODE, outRect is left unchanged.
                if (layoutManager instanceof GridLayoutManager) {
                    final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    // Rounded up: 7 items in 3 spans give rowCount 3, so only position 6 gets
                    // bottom spacing; with fewer items than spans,
                    // rowCount is 1.
                    final int rowCount = (itemCount + spanCount - 1) / spanCount;
                    outRect.left = spacing;
                    // Column from position % spanCount assumes every item takes exactly one span.
                    outRect.right = (position % spanCount) == spanCount - 1 ? spacing : 0;
                    outRect.top = spacing;
                    outRect.bottom = (position / spanCount) == rowCount - 1 ? spacing : 0;
                }
                break;
        }
    }

    /**
     * Resolves a given layout manager to a mode. It will only be called in case the mode is in auto
     * mode.
     *
     * @param layoutManager the layout manager for the recycler view
     */
    private int resolveSpanMode(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return GRID_MODE;
        } else if (layoutManager.canScrollHorizontally()) {
            return LINEAR_HORIZONTAL_MODE;
        } else {
            return LINEAR_MODE;
        }
    }
}
