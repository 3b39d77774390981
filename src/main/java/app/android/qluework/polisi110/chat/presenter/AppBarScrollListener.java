package app.android.qluework.polisi110.chat.presenter;

import android.animation.StateListAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps the list's current offset from the top in the fragment's scrollOffset. At 0 the flat
 * animator is used, otherwise the app bar's original one. Scrolling down 120 and back up 120
 * returns to 0 and the flat state.
 */
class AppBarScrollListener extends RecyclerView.OnScrollListener {

    final ReportListFragment fragment;
    final AppBarLayout appBarLayout;
    final StateListAnimator expandedAnimator;
    final StateListAnimator collapsedAnimator;

    AppBarScrollListener(ReportListFragment fragment,
                         AppBarLayout appBarLayout,
                         StateListAnimator expandedAnimator,
                         StateListAnimator collapsedAnimator) {
        this.fragment = fragment;
        this.appBarLayout = appBarLayout;
        this.expandedAnimator = expandedAnimator;
        this.collapsedAnimator = collapsedAnimator;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.scrollOffset = recyclerView.computeVerticalScrollOffset();
        if (fragment.scrollOffset == 0) {
            appBarLayout.setStateListAnimator(expandedAnimator);
        } else {
            appBarLayout.setStateListAnimator(collapsedAnimator);
        }
    }
}
