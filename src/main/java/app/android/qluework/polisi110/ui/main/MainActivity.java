/*
 * Hosts the main screen: a fragment container switched by five bottom tabs, a notification bubble,
 * an update dialog and a last-location lookup. A tab click replaces the fragment and asks
 * MainViewModel to select a tab, and the view model's events then restyle the toolbar through the
 * observers set up in observeTabs. Three sources drive the bubble: the notificationVisible
 * LiveData, NotificationReport events from EventBus, and "bubble_notif" local broadcasts that make
 * the view model re-read the stored flag. On each resume the last known location is geocoded on a
 * worker thread, stored in Preferences and passed to the view model.
 */
package app.android.qluework.polisi110.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ContentFrameBinding;
import app.android.qluework.polisi110.common.EventBusUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.model.notification.NotificationReport;
import app.android.qluework.polisi110.notification.NotificationFragment;
import app.android.qluework.polisi110.profile.ProfileFragment;
import app.android.qluework.polisi110.chat.presenter.ReportListFragment;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.ui.createreport.CreateReportFragment;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.showcase.ShowcaseActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * permissionGranted, which fetchLastLocation reads, is not declared in this class, so it is
 * inherited from TrackingActivity.
 */
public class MainActivity extends TrackingActivity implements HasSupportFragmentInjector, NotificationReceiver.NotificationListener {

    private ContentFrameBinding binding;
    private MainViewModel viewModel;
    /**
     * A single receiver instance lives as long as the activity, so the same object is registered
     * in onResume and unregistered in onPause.
     */
    private NotificationReceiver notificationReceiver = new NotificationReceiver();

    /**
     * Starts ShowcaseActivity instead while Preferences says the showcase is still pending.
     * Otherwise it starts MainActivity with NEW_TASK and CLEAR_TASK, so it becomes the only
     * activity in a fresh task; NEW_TASK also lets a non-activity Context make the call.
     */
    public static void launch(Context context) {
        if(Preferences.getShowingShowcase()) {
            ShowcaseActivity.start(context);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // A user who is not logged in is sent to LoginActivity with a message, but this method
        // does not return, so the rest of the screen is still built.
        if(!Preferences.haveLogedIn()) {
            LoginActivity.startWithMessage(this, getString(R.string.please_login_again));
        }

        //Set Logged in User To Crashlytics
        setCrashlyticsUser();

        // viewModelFactory must already hold the injected factory here. ViewModelProviders hands
        // back the same MainViewModel after a configuration change, so its constructor work is not
        // repeated on rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);

        // On a restore from saved state, no fragment is added here.
        if (savedInstanceState == null) {
            // The task list is added only on a fresh start. After a restore, the fragment manager
            // re-creates the previous fragment, and adding another one would stack two fragments
            // in the container.
            TaskListFragment fragment = new TaskListFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, fragment, TaskListFragment.TAG);
            ft.commit();
        }

        // The observers are bound to this activity's lifecycle, so they deliver only while it is
        // active.
        observeTabs();
    }

    /**
     * These three fields are package-private so MainActivityMembersInjector, in the same package,
     * can assign them. They stay null until injection runs.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ViewModelProvider.Factory viewModelFactory;
    FusedLocationProviderClient locationClient;

    @Override
    public void onNotificationChanged() {
        // NotificationReceiver calls this when a "bubble_notif" broadcast arrives, and the stored
        // flag is re-read so the bubble follows it.
        viewModel.refreshNotificationIndicator();
    }

    /**
     * Returns the view model's displayName. It starts as AppConstants.defaultDisplayName and
     * changes only through setDisplayName.
     */
    public String requestLocationSettings() {
        return viewModel.displayName;
    }

    /**
     * Returns the same displayName value as requestLocationSettings.
     */
    public String scheduleLocationWork() {
        return viewModel.displayName;
    }

    /**
     * EventBus runs this on the main thread, so the view may be touched here. A report with a
     * non-empty id shows the bubble, and an empty id leaves it unchanged. Events arrive only
     * between onStart and onStop.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onGetNewNotificationReport(NotificationReport report) {
        if(!report.id.isEmpty()) {
            binding.includedToolbar.bubbleNotification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is cleared and the receiver unregistered, so no broadcast reaches this
        // activity while it is paused.
        this.notificationReceiver.clearListener();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.notificationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached before the receiver is registered, so any broadcast delivered
        // after registration finds it set. Senders must broadcast the action "bubble_notif" for it
        // to match this filter.
        this.notificationReceiver.setListener(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(
                this.notificationReceiver, new IntentFilter("bubble_notif")
        );

        // This refresh runs on every resume because the stored flag may have changed while the
        // receiver was unregistered.
        viewModel.refreshNotificationIndicator();

        // Because this runs on every resume, the stored location and the copy sent to the server
        // are refreshed each time the screen comes back.
        fetchLastLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The EventBus subscription spans onStart to onStop, a wider window than the broadcast
        // receiver's onResume to onPause.
        EventBusUtils.registerSafely(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusUtils.unregisterSafely(this);
    }

    /**
     * Each tab click handler swaps the fragment and passes its tab index to selectTab: 0 task, 1
     * report list, 2 create report, 3 notifications, 4 profile. The View argument only fits the
     * click-handler signature and is not used.
     */
    public void setToCreateReport(View view) {
        showFragment(new CreateReportFragment());
        viewModel.selectTab(2);
    }

    public void setToNotif(View view) {
        showFragment(new NotificationFragment());
        viewModel.selectTab(3);
        // The stored flag is cleared before the refresh, so the refresh posts false and the bubble
        // hides.
        Preferences.saveNewNotification(false);
        viewModel.refreshNotificationIndicator();
    }

    public void setToProfile(View view) {
        showFragment(new ProfileFragment());
        viewModel.selectTab(4);
    }

    public void setToReport(View view) {
        showFragment(new ReportListFragment());
        viewModel.selectTab(1);
    }

    public void setToTask(View view) {
        showFragment(new TaskListFragment());
        viewModel.selectTab(0);
    }

    /**
     * These accessors read and write lists held by the view model, so the values survive
     * configuration changes with it. The setters keep the caller's own list object, so later
     * changes the caller makes to it show up here.
     */
    public List<String> getTabLabels() {
        return viewModel.tabLabels;
    }

    public void setTabLabels(List<String> tabLabels) {
        viewModel.tabLabels = tabLabels;
    }

    public List<String> getTabIcons() {
        return viewModel.tabIcons;
    }

    public void setTabIcons(List<String> tabIcons) {
        viewModel.tabIcons = new ArrayList<>();
        viewModel.tabIcons = tabIcons;
    }

    public List<String> getToolbarTitles() {
        return viewModel.toolbarTitles;
    }

    public void setDisplayName(String name) {
        this.viewModel.displayName = name;
    }

    public List<String> getToolbarSubtitles() {
        return viewModel.toolbarSubtitles;
    }

    public void setToolbarSubtitles(List<String> toolbarSubtitles) {
        viewModel.toolbarSubtitles = new ArrayList<>();
        viewModel.toolbarSubtitles = toolbarSubtitles;
    }

    public void setToolbarTitles(List<String> toolbarTitles) {
        viewModel.toolbarTitles = new ArrayList<>();
        viewModel.toolbarTitles = toolbarTitles;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Replaces whatever is in fragment_container, so only one tab fragment is attached at a time.
     * Nothing is added to the back stack, so Back does not return to the previous tab.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment, TaskListFragment.TAG);
        ft.commit();
    }

    /**
     * selectTab fires resetTabsEvent before exactly one select event. The reset observer therefore
     * first returns all five tabs to enabled, with inactive icons and normal text. The select
     * observer then disables the chosen tab, swaps in its active icon and bolds its label. Because
     * the current tab is disabled, clicking it again does not rebuild its fragment.
     */
    private void observeTabs() {
        viewModel.resetTabsEvent.observe(this, c -> {
            binding.includedToolbar.task.setEnabled(true);
            binding.includedToolbar.icTask.setImageResource(R.mipmap.ic_ctask_task);
            binding.includedToolbar.tvTask.setTypeface(null, Typeface.NORMAL);

            binding.includedToolbar.report.setEnabled(true);
            binding.includedToolbar.icReports.setImageResource(R.mipmap.ic_creport_list);
            binding.includedToolbar.tvReports.setTypeface(null, Typeface.NORMAL);

            binding.includedToolbar.post.setEnabled(true);
            binding.includedToolbar.icPost.setImageResource(R.mipmap.ic_ccreate_report_add);
            binding.includedToolbar.icPost.clearColorFilter();
            binding.includedToolbar.tvPost.setTypeface(null, Typeface.NORMAL);

            binding.includedToolbar.notif.setEnabled(true);
            binding.includedToolbar.icNotif.setImageResource(R.mipmap.ic_cnotif_notification);
            binding.includedToolbar.tvNotif.setTypeface(null, Typeface.NORMAL);

            binding.includedToolbar.profile.setEnabled(true);
            binding.includedToolbar.icProfile.setImageResource(R.mipmap.ic_cprofile_user);
            binding.includedToolbar.tvProfile.setTypeface(null, Typeface.NORMAL);
        });

        viewModel.selectTaskTabEvent.observe(this, c -> {
            binding.includedToolbar.task.setEnabled(false);
            binding.includedToolbar.icTask.setImageResource(R.mipmap.ic_task_task);
            binding.includedToolbar.tvTask.setTypeface(binding.includedToolbar.tvTask.getTypeface(), Typeface.BOLD);
        });

        viewModel.selectReportTabEvent.observe(this, c -> {
            binding.includedToolbar.report.setEnabled(false);
            binding.includedToolbar.icReports.setImageResource(R.mipmap.ic_report_list);
            binding.includedToolbar.tvReports.setTypeface(binding.includedToolbar.tvReports.getTypeface(), Typeface.BOLD);
        });

        viewModel.selectCreateReportTabEvent.observe(this, c -> {
            binding.includedToolbar.post.setEnabled(false);
            binding.includedToolbar.icPost.setImageResource(R.mipmap.ic_create_report_add);
            binding.includedToolbar.tvPost.setTypeface(binding.includedToolbar.tvPost.getTypeface(), Typeface.BOLD);
        });

        viewModel.selectNotifTabEvent.observe(this, c -> {
            binding.includedToolbar.notif.setEnabled(false);
            binding.includedToolbar.icNotif.setImageResource(R.mipmap.ic_notif_notification);
            binding.includedToolbar.tvNotif.setTypeface(binding.includedToolbar.tvNotif.getTypeface(), Typeface.BOLD);
        });

        viewModel.selectProfileTabEvent.observe(this, c -> {
            binding.includedToolbar.profile.setEnabled(false);
            binding.includedToolbar.icProfile.setImageResource(R.mipmap.ic_profile_user);
            binding.includedToolbar.tvProfile.setTypeface(binding.includedToolbar.tvProfile.getTypeface(), Typeface.BOLD);
        });

        // true shows the bubble. false hides it only when it is VISIBLE, so a bubble that is
        // INVISIBLE keeps that state rather than being set to GONE.
        viewModel.notificationVisible.observe(this, b -> {
            if(b) {
                binding.includedToolbar.bubbleNotification.setVisibility(View.VISIBLE);
            } else {
                if(binding.includedToolbar.bubbleNotification.getVisibility() == View.VISIBLE) {
                    binding.includedToolbar.bubbleNotification.setVisibility(View.GONE);
                }
            }
        });

        // Fires when MainViewModel's version check finds a newer published build.
        viewModel.updateDialogEvent.observe(this, c -> showUpdateDialog());
    }

    //========================================================================================
    //                                  UI
    //========================================================================================

    private void showUpdateDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_qluework, null);

        ImageView ivlogo    = dialogView.findViewById(R.id.iv_logo);
        TextView tvTitle    = dialogView.findViewById(R.id.tv_title);
        TextView tvBody     = dialogView.findViewById(R.id.tv_desc);
        Button btnOk        = dialogView.findViewById(R.id.btn_ok);

        dialogBuilder.setView(dialogView);

        tvTitle.setText(getString(R.string.update_version_title));
        tvBody.setText(getString(R.string.update_version_desc));

        ivlogo.setImageResource(R.mipmap.ic_launcher);

        // The OK button opens the store listing; this listener does not dismiss the dialog.
        btnOk.setOnClickListener(v -> {
            Intent onClick = new Intent(Intent.ACTION_VIEW);
            // Opens the store listing for this app's own package. This needs an app that handles
            // market: URIs, otherwise nothing is opened.
            onClick.setData(Uri.parse("market://details?id=" + getPackageName()));
            onClick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The exception is caught and printed, so tapping OK on a device without a market
            // handler does not crash the screen.
            try {
                startActivity(onClick);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        Dialog dialog = dialogBuilder.create();
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // The size is set after show(). The current window attributes are copied so that only
        // width and height change: width comes from AppConstants.dialogWidth and height wraps the
        // content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = AppConstants.dialogWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    @SuppressLint("MissingPermission")
    private void fetchLastLocation() {
        // Without location permission no lookup is made; the MissingPermission suppression above
        // relies on this check.
        if(permissionGranted) {
            Task<Location> locationTask =
                    locationClient.getLastLocation();

            // The listener is scoped to this activity, so the Task drops it once the activity
            // stops. A null location, meaning none is cached yet, or a finishing activity skips
            // all further work.
            locationTask.addOnSuccessListener(this, location -> {
                        if (null != location && !MainActivity.this.isFinishing()) {
                            Preferences.saveLastLocation(location);
                            // Geocoder.getFromLocation blocks while it looks up the address, so it
                            // runs on a new thread instead of the main thread.
                            new Thread(() -> {
                            Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());

                            List<Address> addresses;
                            try {
                                // At most one address is requested for the coordinates.
                                addresses = geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),1);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // On an I/O failure the thread ends early. The location has
                                // already been saved, but no address is stored and the view model
                                // is not updated.
                                return;
                            }

                            StringBuilder addressStringBuilder = new StringBuilder();
                            String address;

                            if(addresses != null && addresses.size() > 0) {
                                for (int index = 0; index < 2; ++index) {
                                    address = addresses.get(0).getAddressLine(index);

                                    if (!TextUtils.isEmpty(address)) {
                                        if (addressStringBuilder.length() > 0) {
                                            addressStringBuilder.append(", ");
                                        }

                                        addressStringBuilder.append(address);
                                    }
                                }
                            }

                            // An empty string is saved when the geocoder returned no addresses.
                            Preferences.saveLastAddress(addressStringBuilder.toString());

                            // updateLocation runs back on the main thread. The view model then
                            // sends the coordinates to the server only if the user is logged in.
                            MainActivity.this.runOnUiThread(() -> viewModel.updateLocation(location));
                            }).start();
                        }
                    }
            );

            // Failures are only printed, and the previously stored location stays as it was.
            locationTask.addOnFailureListener(this, e -> {
                e.printStackTrace();
            });
        }
    }

    /**
     * Tags Crashlytics reports with the stored profile id, but only when someone is logged in.
     */
    private void setCrashlyticsUser() {
        if(Preferences.haveLogedIn()) {
            FirebaseCrashlytics.getInstance().setUserId(Preferences.getProfile().getId());
        }
    }
}
