/*
 * Scroll listener that switches an app bar between a flat and a raised animator as a RecyclerView
 * moves, keeping the running offset and both animators on the owning TrackingActivity.
 */
package app.android.qluework.polisi110.tracking;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

class ScrollElevationListener extends RecyclerView.OnScrollListener {

    final TrackingActivity activity;
    final AppBarLayout layout;

    ScrollElevationListener(TrackingActivity activity, AppBarLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The app bar stays flat only while the list is at its top.
        activity.scrollOffset += dy;
        if (activity.scrollOffset == 0) {
            layout.setStateListAnimator(activity.flatAnimator);
        } else {
            layout.setStateListAnimator(activity.defaultAnimator);
        }
    }

}
