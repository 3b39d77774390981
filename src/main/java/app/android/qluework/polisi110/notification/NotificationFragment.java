/*
 * Hosts the notification list. onCreateView inflates the layout and gets the view model from the
 * injected factory; onViewCreated attaches the adapter and both scroll listeners, starts a refresh
 * and subscribes to the view model. A refresh disables paging and shows placeholders, an arriving
 * page re-enables paging and replaces them, and a no-more-data signal removes the last row's
 * load-more layout. Taps pass a rapid-tap guard to the view model, whose events open the report
 * detail or comment screen.
 */
package app.android.qluework.polisi110.notification;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AbstractListBinding;
import app.android.qluework.polisi110.common.EventBusUtils;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.data.local.db.model.notification.Notification;
import app.android.qluework.polisi110.data.local.db.model.notification.NotificationReport;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.scroll.EndlessScrollListener;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends Fragment implements Injectable, NotificationAdapter.OnItemClickListener {

    ViewModelProvider.Factory viewModelFactory;
    NotificationViewModel viewModel;
    AbstractListBinding binding;
    NotificationAdapter adapter;
    int pageSize = 20;
    public long lastClickTime = 0;

    /**
     * Built with this fragment at field initialization; it is attached to the list in
     * setupRecyclerView.
     */
    EndlessScrollListener scrollListener = new LoadMoreListener(this);



    private void setupRecyclerView() {
        adapter = new NotificationAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(scrollListener);
        setupScrollElevation();
        viewModel.refresh();
    }

    @Override
    public void onItemClick(int newPos) {
        // isRapidTap judges the tap against the last accepted tap, and lastClickTime is updated
        // only when a tap gets through.
        if (UiUtils.isRapidTap(lastClickTime)) return;
        lastClickTime = android.os.SystemClock.elapsedRealtime();
        viewModel.onNotificationClick(newPos);
    }

    void observeViewModel() {
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), isLoading -> {
            // Swipe-to-refresh is locked while a load runs, so a pull cannot start a second
            // refresh on top of it.
            binding.swipeRefresh.setEnabled(!isLoading);
        });

        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), aVoid -> {
            // disable() stops onLoadMore while placeholders are shown and resets the listener's
            // counters, so paging restarts from zero once real data arrives.
            scrollListener.disable();
            addLoadingPlaceholders();
            binding.swipeRefresh.setRefreshing(false);
        });

        viewModel.getNotifications().observe(getViewLifecycleOwner(), notifications -> {
            scrollListener.enable();
            viewModel.isLoading.set(true);
            adapter.setNotifications(notifications);
        });

        viewModel.getNoMoreDataEvent().observe(getViewLifecycleOwner(), aVoid ->
        {
                viewModel.isLoading.set(true);
                // Marks the last loaded notification so getItemViewType stops giving it the
                // load-more layout, then redraws only that row.
                adapter.getNotifications().get(adapter.getItemCount()-1).setNoNeedLoadMore(true);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
        });

        viewModel.getReportDetailEvent().observe(getViewLifecycleOwner(), notification -> {
            DetailReportActivity.startFromNotification
                    (getContext(),notification.getPostEntity().getId(),notification.getId());
        });

        viewModel.getOtherDetailEvent().observe(getViewLifecycleOwner(), notification -> {
            DetailReportActivity.startToComment
                    (getContext(),notification.getPostEntity().getId(),notification.getId());
        });

        viewModel.getItemClickEvent().observe(getViewLifecycleOwner(), integer -> {
            // The view model has already marked the shared Notification object as seen, and the
            // adapter's list holds the same objects, so the diff compares the item with itself;
            // the explicit notifyItemChanged makes the tapped row rebind.
            adapter.setNotifications(viewModel.getNotifications().getValue());
            adapter.notifyItemChanged(integer);
        });
    }

    void addLoadingPlaceholders() {
        List<Notification> placeholders = new ArrayList<>();
        // With pageSize 20, the adapter gets 20 null entries, each drawn as a shimmer row.
        for (int i = 0; i < pageSize; i++) {
            placeholders.add(null);
        }
        adapter.setNotifications(placeholders);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    protected void setupScrollElevation() {
        binding.recyclerView.addOnScrollListener(new ElevationScrollListener(this));
    }

    void setupViewModel() {
        // viewModelFactory must already be set by the members injector, since this runs from
        // onCreateView.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        binding.toolbar.setTitle(R.string.notification);
        setupViewModel();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewNotificationReport(NotificationReport notification){
        // Any report with a non-empty id reloads the list from the first page.
        if(!notification.id.isEmpty()) {
            viewModel.refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so bus events are handled only while the fragment
        // is started.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onStop() {
        EventBusUtils.unregisterSafely(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observeViewModel, because the observers write into it.
        setupRecyclerView();
        observeViewModel();
    }
}
