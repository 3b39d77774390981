/*
 * Base activity for location tracking. On create it checks the device location settings; when they
 * already satisfy a high-accuracy request, or the user fixes them through the resolution dialog,
 * it schedules periodic background work unless TrackingService is already running. Each start
 * checks the location permissions and requests them when any is missing. Subclasses call
 * bindAppBar so the app bar stays flat while its scrolling content is at the top;
 * ScrollElevationListener reads and updates the animator and offset fields defined here.
 */
package app.android.qluework.polisi110.tracking;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.PermissionUtils;
import app.android.qluework.polisi110.common.ServiceUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.utils.traccar.RepeatWorker;
import app.android.qluework.polisi110.utils.traccar.TrackingService;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("Registered")
public class TrackingActivity extends AppCompatActivity implements PermissionUtils.PermissionCallbacks {

    private static final String TAG = "e";
    /**
     * Set only by bindAppBar on Lollipop and later; until then, both animator fields are null.
     */
    protected StateListAnimator defaultAnimator;
    protected StateListAnimator flatAnimator;
    /**
     * Net vertical scroll of a bound RecyclerView, accumulated by ScrollElevationListener.
     */
    protected int scrollOffset = 0;
    protected long lastUpdate = 0;
    /**
     * Set to true in onStart when the permissions are already held, or when request code 0 is
     * granted.
     */
    protected boolean permissionGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // This runs on every creation, so recreating the activity repeats the settings check.
        this.requestLocationSettings();
    }

    private void requestLocationSettings() {

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest mLocationSettingsRequest = builder.build();
        SettingsClient mSettingsClient = LocationServices.getSettingsClient(this);

        // The result arrives asynchronously through the success and failure listeners below.
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);

        task.addOnSuccessListener(locationSettingsResponse -> {
            // Skipping this while the service runs avoids scheduling the work on top of an active
            // tracker.
            if (!ServiceUtils.isServiceRunning(this, TrackingService.class)) {
                scheduleLocationWork();
            }
        });

        task.addOnFailureListener(e -> {
            // The status code selects the branch; any code other than the two handled below is
            // ignored.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // The user's answer returns to onActivityResult under the optionOne
                        // request code.
                        rae.startResolutionForResult(this, AppConstants.optionOne);
                    } catch (IntentSender.SendIntentException sie) {
                        Log.i(TAG, "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // The settings cannot be fixed from a dialog here, so the user is only told.
                    Toast.makeText(this, getString(R.string.loc_setting_disable), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Runs RepeatWorker about every 15 minutes, but only while a network connection is available;
     * 15 minutes is WorkManager's minimum periodic interval.
     */
    private void scheduleLocationWork() {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();

        WorkRequest.Builder<PeriodicWorkRequest.Builder, PeriodicWorkRequest> periodicWorkRequestBuilder
                = new PeriodicWorkRequest.Builder(RepeatWorker.class, 15, TimeUnit.MINUTES);
        periodicWorkRequestBuilder.setConstraints(constraints);
        PeriodicWorkRequest.Builder workRequest = (PeriodicWorkRequest.Builder) periodicWorkRequestBuilder;

        // With a unique name and REPLACE, repeated calls swap out the existing "Periodic" work
        // instead of stacking copies.
        WorkManager.getInstance().enqueueUniquePeriodicWork("Periodic", ExistingPeriodicWorkPolicy.REPLACE, workRequest.build());
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Passes this activity as the PermissionCallbacks target, so the results route to
        // onPermissionsGranted or onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the activity becomes visible, so a permission revoked in the
        // meantime is asked for again; request code 0 matches the check in onPermissionsGranted.
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.locationPermissions)) {
            PermissionUtils.requestWithRationale(this, getResources().getString(R.string.qlue_permission_request_title), 0, PermissionUtils.locationPermissions);
        } else {
            permissionGranted = true;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 0, the one onStart uses, marks the permission as granted.
        if (requestCode == 0) {
            permissionGranted = true;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a denial, the user is pointed to a dialog with accept and deny buttons that offers
        // the settings route instead of asking again.
        PermissionUtils.showSettingsDialog(
                this,
                getResources().getString(R.string.qlue_permission_message),
                R.string.accept,
                R.string.deny,
                perms
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This matches the resolution dialog that requestLocationSettings started.
        if (AppConstants.optionOne == requestCode) {

            if (Activity.RESULT_OK == resultCode) {
                if (!ServiceUtils.isServiceRunning(this, TrackingService.class)) {
                    scheduleLocationWork();
                }
            } else {
                // If the user declined to enable location, any running tracker is stopped instead
                // of scheduling work.
                stopService(new Intent(this, TrackingService.class));
            }
        }
    }

    public void stopTracking() {
        // This cancels every WorkManager job the app has, not only the "Periodic" one.
        WorkManager.getInstance().cancelAllWork();
        stopService(new Intent(this, TrackingService.class));
    }

    /**
     * The container must be a RecyclerView or a NestedScrollView; any other type fails the cast
     * below.
     */
    protected void bindAppBar(final AppBarLayout layout, ViewGroup container) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Keep the original animator and start with a flat app bar.
            defaultAnimator = layout.getStateListAnimator();
            View view = getWindow().getDecorView().findViewById(android.R.id.content);
            flatAnimator = new StateListAnimator();
            // An empty state set matches every view state, so this animator always drives
            // elevation to 0.
            flatAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0));
            layout.setStateListAnimator(flatAnimator);
        }

        if (container instanceof RecyclerView) {
            bindRecyclerView(layout, (RecyclerView) container);
        } else {
            bindNestedScrollView(layout, (NestedScrollView) container);
        }
    }

    private void bindRecyclerView(final AppBarLayout layout, RecyclerView container) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // RecyclerView reports only deltas, so the listener accumulates them in scrollOffset
            // to know when the list is back at the top.
            container.addOnScrollListener(new ScrollElevationListener(this, layout));
        }
    }

    private void bindNestedScrollView(final AppBarLayout layout, NestedScrollView container) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // NestedScrollView reports an absolute scrollY, so no running total is needed; the
            // cast selects NestedScrollView's listener type for the lambda.
            container.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY == 0) {
                    layout.setStateListAnimator(flatAnimator);
                } else {
                    layout.setStateListAnimator(defaultAnimator);
                }
            });
        }
    }

}
