/*
 * Switches the app bar's state list animator as the task list scrolls. While the list sits at its
 * top it uses the animator that holds elevation at 0, and otherwise it uses the app bar's own
 * animator. It also records the scroll offset in the fragment.
 */
package app.android.qluework.polisi110.chat.task;

import android.animation.StateListAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

class AppBarScrollListener extends RecyclerView.OnScrollListener {

	final TaskListFragment fragment;
	final AppBarLayout appBar;
	/**
	 * Both animators come from TaskListFragment.setupAppBarElevation: expandedAnimator holds
	 * elevation at 0, and collapsedAnimator is the app bar's original animator.
	 */
	final StateListAnimator expandedAnimator;
	final StateListAnimator collapsedAnimator;

	AppBarScrollListener(TaskListFragment fragment,
						 AppBarLayout appBar,
						 StateListAnimator expandedAnimator,
						 StateListAnimator collapsedAnimator) {
		this.fragment = fragment;
		this.appBar = appBar;
		this.expandedAnimator = expandedAnimator;
		this.collapsedAnimator = collapsedAnimator;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		// Stores the list's current offset from the top in the fragment's scrollY. Only an
		// exact 0 restores the expanded animator.
		fragment.scrollY = recyclerView.computeVerticalScrollOffset();
		if (fragment.scrollY == 0)
			appBar.setStateListAnimator(expandedAnimator);
		else
			appBar.setStateListAnimator(collapsedAnimator);
	}
}
