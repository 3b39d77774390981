/*
 * Drives the task list screen, wiring search, a popup menu for the sort and filter dialogs, swipe
 * refresh, an endless-scroll pager and app bar elevation around a TaskListViewModel. onCreateView
 * builds the view model from values held by MainActivity and sets listeners. onViewCreated then
 * builds the adapter and subscribes, so the view model exists before any observer is attached. A
 * refresh event fills the list with shimmer placeholders and pauses paging, and each new issue
 * list resumes paging and is diffed into the adapter. Dialog choices and detail screen results
 * come back through the listener methods and onActivityResult.
 */
package app.android.qluework.polisi110.chat.task;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.RefreshableListBaseBinding;
import app.android.qluework.polisi110.scroll.EndlessScrollListener;
import app.android.qluework.polisi110.chat.sort.SortDialog;
import app.android.qluework.polisi110.ui.task.filter.FilterDialogFragment;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TaskListFragment extends Fragment implements Injectable,
		SortDialog.SortListener, FilterDialogFragment.FilterListener, TaskAdapter.TaskClickListener {

	public static final String TAG = "w";

	@Inject ViewModelProvider.Factory viewModelFactory;

	RefreshableListBaseBinding binding;
	TaskListViewModel viewModel;
	TaskAdapter adapter;
	/**
	 * Number of placeholder rows shown while a refresh is pending.
	 */
	int pageSize = 10;

	/**
	 * Shared by search and row taps, so a tap soon after a search, or the reverse, is dropped by
	 * UiUtils.isRapidTap.
	 */
	long lastClickTime = 0L;
	/**
	 * Written by AppBarScrollListener on every scroll.
	 */
	int scrollY = 0;
	EndlessScrollListener paginationListener = new ScrollPaginationCallback(this);

	/**
	 * MenuPopupHelper and MenuBuilder are restricted library classes; they are used here to force
	 * the menu icons to show.
	 */
	@SuppressLint("RestrictedApi")
	void showPopupMenu(View v) {
		PopupMenu popup = new PopupMenu(getContext(), v);
		popup.inflate(R.menu.menu_task);
		popup.setOnMenuItemClickListener(item -> {
			int id = item.getItemId();
			switch (id) {
				case R.id.menu_sort:
					SortDialog sortDialog = SortDialog.newInstance();
					sortDialog.setListener(this);
					// The view model's search query is passed as the sort order, and SortDialog
					// reads sortDescending as its ascending flag.
					sortDialog.setSortOrder(viewModel.getSearchQuery());

					sortDialog.show(getActivity().getSupportFragmentManager(),
							TaskListFragment.class.getSimpleName()
					);

					return true;

				case R.id.menu_filter:
					FilterDialogFragment filterDialog = FilterDialogFragment.newInstance();
					filterDialog.setListener(this);
					// Status filters come from MainActivity's tab labels and go in as sources.
					// onFilterApplied stores sources back as tab labels, so the pairing holds
					// across a round trip.
					filterDialog.addSources(viewModel.getStatusFilters());
					filterDialog.addStatuses(viewModel.getTypeFilters());

					filterDialog.show(getActivity().getSupportFragmentManager(),
							TaskListFragment.class.getSimpleName());

					return true;

			}
			return false;
		});

		MenuPopupHelper menuHelper = new MenuPopupHelper(
				getActivity(), (MenuBuilder) popup.getMenu(), v);
		menuHelper.setForceShowIcon(true);
		menuHelper.show();
	}

	private void searchIssues() {
		// Stamped before refreshing so a repeated editor action within the rapid-tap window is
		// ignored.
		lastClickTime = SystemClock.elapsedRealtime();
		viewModel.setQuery(binding.searchInput.getText().toString());
		viewModel.refresh();
	}

	void observeViewModel() {
		viewModel.getLoadingState().observe(getViewLifecycleOwner(), isLoading ->
				binding.swipeRefresh.setEnabled(!isLoading)
		);

		// Paging is paused while placeholders are shown, so scrolling over them cannot trigger
		// loadMore.
		viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), event -> {
			paginationListener.disable();
			showLoadingPlaceholders();
			binding.swipeRefresh.setRefreshing(false);
		});

		viewModel.getIssues().observe(getViewLifecycleOwner(), issues -> {
			paginationListener.enable();
			viewModel.loading.set(true);
			adapter.updateIssues(issues, viewModel.getQuery());
		});

		viewModel.getRetryEvent().observe(getViewLifecycleOwner(), event -> {
			viewModel.loading.set(true);
			// Marks the last issue as needing no load-more and rebinds it, so getItemViewType
			// swaps its footer row for a plain row. This assumes the list is not empty.
			adapter.getIssues().get(adapter.getItemCount() - 1).setNoNeedLoadMore(true);
			adapter.notifyItemChanged(adapter.getItemCount() - 1);
		});

		viewModel.getErrorText().observe(getViewLifecycleOwner(), query -> {
			binding.setQuery(query);
			binding.swipeRefresh.setRefreshing(false);
		});
	}

	void setupRecyclerView() {
		adapter = new TaskAdapter(this);
		binding.listView.setAdapter(adapter);
		binding.listView.addOnScrollListener(paginationListener);

		// StateListAnimator exists only from API 21, so older devices skip the elevation
		// switching.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setupAppBarElevation(binding.appBar, binding.listView);
		}

		setupSwipeRefresh();
		viewModel.clearQuery();
	}

	void showLoadingPlaceholders() {
		List<Issue> issues = new ArrayList<>();
		for (int x = 0; x < pageSize; x++) {
			issues.add(null);
		}

		adapter.updateIssues(issues, null);
	}

	void setupSwipeRefresh() {
		binding.swipeRefresh.setColorSchemeColors(
				getResources().getIntArray(R.array.intarr_swipe_refresh_layout));

		binding.swipeRefresh.setProgressBackgroundColorSchemeColor(
				ContextCompat.getColor(getActivity(), R.color.charcoal));

		binding.swipeRefresh.setSize(SwipeRefreshLayout.LARGE);
	}

	void setupListeners() {
		binding.menuIcon.setOnClickListener(view -> showPopupMenu(view));
		binding.searchIcon.setOnClickListener(view -> viewModel.isLoading.set(true));

		binding.searchInput.setOnTouchListener((view, event) -> {
			final int DRAWABLE_LEFT = 0;
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// An ACTION_UP within the width of the left compound drawable acts as a clear
				// control: it hides the keyboard, clears the query and text, and consumes the
				// event. The search input must have a left drawable, since index 0 is used without
				// a null check.
				if (event.getX() <= binding.searchInput.getCompoundDrawables()[DRAWABLE_LEFT]
						.getBounds().width())
				{
					UiUtils.hideKeyboard(getActivity());
					viewModel.isLoading.set(false);
					viewModel.clearQuery();
					binding.searchInput.setText("");
					return true;
				}
			}
			return false;
		});

		binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
			// A search within the rapid-tap window of the last one returns false, leaving the
			// editor action unhandled.
			if (!UiUtils.isRapidTap(lastClickTime)) {
				searchIssues();
				return true;
			}

			return false;
		});
	}

	void setupViewModel() {
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(TaskListViewModel.class);
		binding.setViewModel(viewModel);
		// The host activity must be MainActivity; the casts here and in the dialog callbacks fail
		// otherwise.
		viewModel.setSearchQuery(((MainActivity) getActivity()).scheduleLocationWork());
		viewModel.setStatusFilters(((MainActivity) getActivity()).getTabLabels());
		viewModel.setTypeFilters(((MainActivity) getActivity()).getToolbarTitles());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the one passed in onTaskClick. An issue with three or more
		// progresses is removed from the list, and any other is replaced in place. A missing
		// position extra falls back to 0.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			int position = data.getIntExtra("position", 0);

			Issue issue = data.getParcelableExtra("report");
			if (issue != null) {
				if (issue.getProgresses() != null && issue.getProgresses().size() >= 3) {
					adapter.removeItem(position);
				} else {
					adapter.replaceIssue(issue, position);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil
				.inflate(inflater, R.layout.fragment_task, container, false);

		setupViewModel();
		setupListeners();
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes both the pagination listener and the app bar listener added in
		// setupRecyclerView.
		binding.listView.clearOnScrollListeners();
	}

	@Override
	public void onViewCreated(View view,
							  Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupRecyclerView();
		observeViewModel();
	}

	protected void setupAppBarElevation(AppBarLayout appBar, RecyclerView listView) {
		// The app bar's current animator is kept for the scrolled state.
		StateListAnimator collapsedAnimator = appBar.getStateListAnimator();
		final View content =
				getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

		StateListAnimator expandedAnimator = new StateListAnimator();
		// An empty state set matches every state, so this animator always holds the content view's
		// elevation at 0. It is applied at once because the list starts at its top.
		expandedAnimator.addState(
				new int[] {},
				ObjectAnimator.ofFloat(content, "elevation", 0f)
		);
		appBar.setStateListAnimator(expandedAnimator);

		listView.addOnScrollListener(new AppBarScrollListener(this,
				appBar, expandedAnimator, collapsedAnimator));
	}

	@Override
	public void onFilterApplied(List<String> sources, List<String> statuses) {
		((MainActivity) getActivity()).setTabLabels(sources);
		((MainActivity) getActivity()).setToolbarTitles(statuses);
		viewModel.setFilter(sources, statuses);
	}

	@Override
	public void onSortSelected(Boolean ascending) {
		// true maps to sortDescending, the same constant that SortDialog.setSortOrder turns back
		// into true.
		String sortOrder = ascending ?
							AppConstants.sortDescending : AppConstants.sortAscending;

		((MainActivity) getActivity()).setDisplayName(sortOrder);

		//call viewModel
		viewModel.search(sortOrder);
	}

	@Override
	public void onTaskClick(String taskId, Integer position) {
		if (UiUtils.isRapidTap(lastClickTime)) {
			return;
		} else {
			lastClickTime = SystemClock.elapsedRealtime();
			// Request code 1 is the one onActivityResult checks before applying the returned
			// issue.
			DetailReportActivity.startForResult(this, taskId, position, "", 1);
		}
	}
}
