/*
 * Fragment showing the paged report list, with a chat shortcut, filter and sort menus, and an app
 * bar whose shadow follows the scroll position. onCreateView runs setup in a fixed order: view
 * model, observers, listeners, then the recycler view and the first refresh. setupViewModel must
 * come first because every later step uses viewModel. A refresh shows placeholder rows, arriving
 * result lists replace them through the adapter's diff, and scrolling to the end loads further
 * pages through ReloadAction. The filter and sort dialogs call back into this fragment, which
 * passes the choices to MainActivity and asks the view model to reload.
 */
package app.android.qluework.polisi110.chat.presenter;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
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

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ListScreenBinding;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterDialog;
import app.android.qluework.polisi110.scroll.EndlessScrollListener;
import app.android.qluework.polisi110.chat.sort.SortDialog;
import app.android.qluework.polisi110.chat.task.TaskAdapter;
import app.android.qluework.polisi110.ui.chat.chat.ChatActivity;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportListFragment extends Fragment implements Injectable,
        ReportFilterDialog.ReportFilterListener, SortDialog.SortListener, TaskAdapter.TaskClickListener {

    /**
     * Must be assigned, through ReportListFragmentInjector, before onCreateView uses it to obtain
     * the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ListScreenBinding binding;
    /**
     * Package-visible so ReloadAction and ChatNotifReceiver can call into it.
     */
    ReportListViewModel viewModel;
    private ReportAdapter adapter;
    /**
     * Number of null placeholder rows shown when a refresh starts.
     */
    private int pageSize = 5;
    /**
     * Time of the last accepted tap, taken from elapsedRealtime. The chat shortcut and report taps
     * share it, so one debounce covers both.
     */
    private long lastClickTime = 0L;
    /**
     * Written by AppBarScrollListener on every scroll with the list's vertical offset. A value of
     * 0 means the list is at the top.
     */
    int scrollOffset = 0;

    /**
     * Disabled when a refresh starts and re-enabled when a result list arrives.
     */
    private EndlessScrollListener reloadAction = new ReloadAction(this);
    /**
     * Registered in onResume and unregistered in onPause, so chat broadcasts reach the fragment
     * only while it is resumed.
     */
    private BroadcastReceiver chatNotifReceiver = new ChatNotifReceiver(this);

    private void observeViewModel() {
        // Swipe-to-refresh is disabled while loading is true, so a second refresh cannot be swiped
        // in mid-load.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), loading -> binding.refreshLayout.setEnabled(!loading));
        // A refresh turns off paging, resets the list to placeholder rows and stops the swipe
        // spinner.
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), aVoid -> {
            reloadAction.disable();
            showPlaceholders();
            binding.refreshLayout.setRefreshing(false);
        });
        // A result list re-enables paging and goes through setItems, which diffs it against the
        // current rows.
        viewModel.getIssues().observe(getViewLifecycleOwner(), issues -> {
            reloadAction.enable();
            viewModel.loading.set(true);
            adapter.setItems(issues);
        });
        // The retry event marks the end of the list. The last row is flagged with
        // setNoNeedLoadMore so getItemViewType stops giving it type 2, and then it is rebound.
        // This needs at least one row in the adapter.
        viewModel.getRetryEvent().observe(getViewLifecycleOwner(), aVoid -> {
            viewModel.loading.set(true);
            adapter.getItems().get(adapter.getItemCount() - 1).setNoNeedLoadMore(true);
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        });
        // An error message is shown as the title, and the swipe spinner stops.
        viewModel.getErrorText().observe(getViewLifecycleOwner(), errorMessage -> {
            binding.setTitle(errorMessage);
            binding.refreshLayout.setRefreshing(false);
        });
        // The divider is visible only while the chat notification flag is true.
        viewModel.chatNotifEnabled.observe(getViewLifecycleOwner(), enabled -> {
            if (enabled) binding.divider.setVisibility(View.VISIBLE);
            else binding.divider.setVisibility(View.GONE);
        });
    }

    private void setupRecyclerView() {
        // The fragment itself is the adapter's TaskClickListener, so row taps arrive in
        // onTaskClick.
        adapter = new ReportAdapter(ReportListFragment.this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(reloadAction);
        //Enable appbar elevation effect for API >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // bindAppBarElevation relies on StateListAnimator, which exists only from API 21.
            bindAppBarElevation(binding.appBar, binding.recyclerView);
        }
        setupSwipeRefresh();
        // The first load starts here, after the adapter and the paging listener exist.
        viewModel.refresh();
    }

    private void setupListeners() {
        binding.iconEnd.setOnClickListener(v -> {
            showPopupMenu(v);
        });
        binding.contentLayout.setOnClickListener(v -> {
            // Taps that come too soon after lastClickTime are dropped, as judged by
            // UiUtils.isRapidTap.
            if (UiUtils.isRapidTap(lastClickTime)) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ChatActivity.start(getContext());
            // Opening the chat clears the stored chat notification flag.
            Preferences.setChatNotif(false);
        });
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportListViewModel.class);
        binding.setViewModel(viewModel);

        // Seeds the view model from MainActivity, so the host activity must be a MainActivity or
        // these casts fail. setRequestLocation stores its argument as searchQuery.
        viewModel.setRequestLocation(((MainActivity) getActivity()).requestLocationSettings());
        viewModel.setStatusFilters(((MainActivity) getActivity()).getTabIcons());
        viewModel.setTypeFilters(((MainActivity) getActivity()).getToolbarSubtitles());
    }

    /**
     * Fills the list with pageSize nulls, and getItemViewType turns each null into a shimmer row.
     * With pageSize 5, five placeholders are shown.
     */
    void showPlaceholders() {
        List<Issue> initialList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            initialList.add(null);
        }
        adapter.setItems(initialList);
    }

    void setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.intarr_swipe_refresh_layout));
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getActivity(), R.color.charcoal));
        // Size 0 matches SwipeRefreshLayout.LARGE.
        binding.refreshLayout.setSize(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code onTaskClick passes to DetailReportActivity. An OK result
        // must carry an intent holding the issue under "report" and its row under "position",
        // which defaults to 0.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Integer position = data.getIntExtra("position", 0);
            Issue issue = data.getParcelableExtra("report");
            // updateItem ignores positions at or beyond the current item count.
            adapter.updateItem(issue, position);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);

        setupViewModel();
        observeViewModel();
        setupListeners();
        setupRecyclerView();

        return binding.getRoot();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Scroll listeners are removed here because they hold references to this fragment.
        binding.recyclerView.clearOnScrollListeners();
    }

    @Override public void onPause() {
        super.onPause();
        // Unregisters the same receiver instance that onResume registered.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatNotifReceiver);
    }

    @Override public void onResume() {
        super.onResume();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatNotifReceiver, new IntentFilter("chat_notif"));
        // Reloads the flag on resume, because broadcasts sent while the fragment was paused were
        // not received.
        viewModel.loadChatNotif();
    }

    /**
     * MenuPopupHelper is a restricted AppCompat class, hence the suppression.
     */
    @SuppressLint("RestrictedApi")
    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);

        popup.inflate(R.menu.menu_task);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_filter:
                    ReportFilterDialog filterDialog = ReportFilterDialog.newInstance();
                    filterDialog.setListener(ReportListFragment.this);
                    // The filter dialog receives the status filters through addSources and the
                    // type filters through addStatuses.
                    filterDialog.addSources(viewModel.getStatusFilters());
                    filterDialog.addStatuses(viewModel.getTypeFilters());
                    filterDialog.show(getActivity().getSupportFragmentManager(), ReportListFragment.class.getSimpleName());
                    return true;
                case R.id.menu_sort:
                    SortDialog sortDialog = SortDialog.newInstance();
                    sortDialog.setListener(ReportListFragment.this);
                    // The sort dialog is given searchQuery, which holds the current sort direction
                    // string.
                    sortDialog.setSortOrder(viewModel.getSearchQuery());
                    sortDialog.show(getActivity().getSupportFragmentManager(), ReportListFragment.class.getSimpleName());
                    return true;
                default:
                    return false;
            }
        });

        // The menu is shown through MenuPopupHelper instead of popup.show() so that
        // setForceShowIcon can take effect.
        MenuBuilder menu = (MenuBuilder) popup.getMenu();
        MenuPopupHelper menuHelper = new MenuPopupHelper(getActivity(), menu, v);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    @Override
    public void onFilterApplied(List<String> statusFilters, List<String> typeFilters) {
        ((MainActivity) getActivity()).setTabIcons(statusFilters);
        ((MainActivity) getActivity()).setToolbarSubtitles(typeFilters);
        // setFilters stores both lists and starts a full refresh.
        viewModel.setFilters(statusFilters, typeFilters);
    }

    /**
     * Removes the AppBar shadow until the list is scrolled away from the top.
     */
    protected void bindAppBarElevation(AppBarLayout appBarLayout, RecyclerView meshRecyclerView) {
        // The app bar's own animator is kept so the scroll listener can restore it once the list
        // leaves the top.
        StateListAnimator originalStateListAnimator = appBarLayout.getStateListAnimator();
        View decorView = getActivity().getWindow().getDecorView();
        View mAppBarContainer = decorView.findViewById(android.R.id.content);
        final float targetElevation = 0;
        final StateListAnimator expandedAnimator = new StateListAnimator();
        // The flat animator targets the window's android.R.id.content view, not the app bar, and
        // sets its elevation to 0 for every state because the state set is empty.
        expandedAnimator.addState(new int[0], ObjectAnimator.ofFloat(mAppBarContainer,
                "elevation", targetElevation));
        // Applied right away because the list starts at the top.
        appBarLayout.setStateListAnimator(expandedAnimator);
        meshRecyclerView.addOnScrollListener(new AppBarScrollListener(this, appBarLayout, expandedAnimator,
                originalStateListAnimator));
    }

    /**
     * The direction is shown in the host toolbar and passed to setSearchQuery, which stores it as
     * searchQuery and reloads.
     */
    @Override public void onSortSelected(Boolean shouldSortDirectionDescending) {
        String direction = shouldSortDirectionDescending ? AppConstants.sortDescending :
                AppConstants.sortAscending;
        ((MainActivity) getActivity()).setDisplayName(direction);
        viewModel.setSearchQuery(direction);
    }

    @Override
    public void onTaskClick(String reportId, Integer position) {
        if (UiUtils.isRapidTap(lastClickTime)) return;
        lastClickTime = SystemClock.elapsedRealtime();
        // Request code 1 routes the result back to onActivityResult, and the position lets
        // updateItem replace the right row.
        DetailReportActivity.startForResult(this, reportId, position, "", 1);
    }
}
