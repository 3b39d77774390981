/*
 * Hosts the media picker screen, which reads the media type and title from its launch intent. It
 * requires runtime permissions and, on the camera path, device location settings before it fills a
 * non-swipeable pager with gallery and camera tabs. Control runs from onStart to checkPermissions,
 * then on to the permission callbacks, the location check with its asynchronous settings request,
 * or setupTabs directly. Results arrive in onActivityResult: a file picked under optionOne is
 * passed back to this activity's caller. The location resolution dialog's answer under optionTwo
 * either shows the tabs or closes the screen.
 */
package app.android.qluework.polisi110.ui.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.CameraTabsBaseBinding;
import app.android.qluework.polisi110.common.PermissionUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.media.camera.CameraFragment;
import app.android.qluework.polisi110.ui.media.folder.FolderFragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class MediaActivity extends AppCompatActivity implements PermissionUtils.PermissionCallbacks, HasSupportFragmentInjector {

    private CameraTabsBaseBinding binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * The extras written under "media-type" and "title-media" use the same keys this activity
     * reads back later. requestCode is unboxed here, so it must not be null.
     */
    public static void launch(Activity activity, int mediaType, Integer requestCode, String title) {
        Intent intent = new Intent(activity, MediaActivity.class);
        intent.putExtra("media-type", mediaType);
        intent.putExtra("title-media", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchFromFragment(Fragment fragment, int mediaType, Integer requestCode, String title) {
        Intent intent = new Intent(fragment.getActivity(), MediaActivity.class);
        intent.putExtra("media-type", mediaType);
        intent.putExtra("title-media", title);
        // Starting through the fragment routes the result back to that fragment rather than only
        // to the host activity.
        fragment.startActivityForResult(intent, requestCode);
    }

    public void returnSelectedFile(Files files) {
        // Reusing the launching intent as the result means the caller also gets media-type and
        // title-media back, alongside the Files stored under AppConstants.firstValue.
        Intent intent =  getIntent();
        intent.putExtra(AppConstants.firstValue, files);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CameraTabsBaseBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_media);
        setupToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the permission and location checks repeat, and the pager is
        // rebuilt, whenever the activity returns to the foreground.
        checkPermissions();
    }

    private void setupTabs(Boolean isStorageView) {
        // true builds both the gallery and camera tabs; false builds only the camera tab.
        if (isStorageView) {
            showGalleryAndCameraTabs();
        } else {
            showCameraTab();
        }
    }

    private void checkPermissions() {
        // A missing extra defaults to 1. Media type 1 needs the full permission set and then
        // location; any other value needs only the media permissions.
        int mediaType = getIntent().getIntExtra("media-type", 1);

        if (mediaType == 1) {
            checkCameraPermission();
        } else {
            checkStoragePermission();
        }
    }

    private void checkCameraPermission() {
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.allPermissions)) {
            // Both permission requests use request code 0, so onPermissionsGranted handles them
            // the same way.
            PermissionUtils.requestWithRationale(
                    this, getResources().getString(R.string.qlue_permission_request_title),
                    0,
                    PermissionUtils.allPermissions);
        } else {
            checkLocationEnabled();
        }
    }

    private void checkStoragePermission() {
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.mediaPermissions)) {
            PermissionUtils.requestWithRationale(this,
                    getResources().getString(R.string.qlue_permission_request_title),
                    0,
                    PermissionUtils.mediaPermissions);
        } else {
            setupTabs(true);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // A grant under code 0 goes straight to the tabs, without the location check that
        // checkCameraPermission runs when permissions were already held.
        if (requestCode == 0) {
            setupTabs(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result with this activity as the callback target, so PermissionUtils
        // can call onPermissionsGranted or onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Denied permissions go to the settings dialog, and no tabs are built on this path.
        PermissionUtils.showSettingsDialog(
                this,
                getResources().getString(R.string.qlue_permission_message),
                R.string.accept,
                R.string.deny,
                list
        );
    }

    private void checkLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Both flags start false, so a provider query that throws is treated as location disabled
        // after the toast.
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_there_are_problem), Toast.LENGTH_LONG).show();
        }

        // Location counts as enabled only when the GPS and network providers are both on. For
        // example, GPS on with network off yields false, which starts the settings request.
        handleLocationStatus(gpsEnabled && networkEnabled);
    }

    /**
     * RESOLUTION_REQUIRED shows the system resolution dialog, answered in onActivityResult under
     * optionTwo; SETTINGS_CHANGE_UNAVAILABLE only gets a toast and other codes are ignored.
     */
    private void requestLocationSettings() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // Success builds the tabs. A failure is cast to ApiException, so this task is expected to
        // fail only with that type.
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build()).addOnSuccessListener(response -> setupTabs(true)).addOnFailureListener(exception -> {
            int statusCode = ((ApiException) exception).getStatusCode();

            switch (statusCode) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // The system dialog's answer comes back in onActivityResult under request
                        // code optionTwo.
                        resolvable.startResolutionForResult(this, AppConstants.optionTwo);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // If the dialog cannot be launched, only a log line is written and no tabs
                        // are built.
                        Log.i(MediaActivity.class.getSimpleName(), "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    String errorMessage = getString(R.string.loc_setting_disable);
                    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    public void handleLocationStatus(Boolean isLocationEnabled) {
        // This is both a public entry point and the last step of checkLocationEnabled. false
        // starts the asynchronous settings check instead of showing the tabs.
        if (isLocationEnabled) {
            setupTabs(true);
        } else {
            requestLocationSettings();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        // Back navigation finishes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        // If the extra is missing, the title is null.
        String title = getIntent().getStringExtra("title-media");
        binding.toolbar.setTitle(title);
    }

    private void showCameraTab() {
        int mediaType = getIntent().getIntExtra("media-type", 1);

        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(
                CameraFragment.newInstance(mediaType == 2),
                getString(R.string.camera)
        );
        setupViewPager(adapter);
    }

    private void showGalleryAndCameraTabs() {
        int mediaType = getIntent().getIntExtra("media-type", 1);

        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        // Gallery is added first and camera second, so indexes 0 and 1 follow the tab order that
        // setupViewPager relies on.
        adapter.addFragment(
                FolderFragment.newInstance(mediaType,
                        getIntent().getStringExtra("title-media")),
                getString(R.string.gallery)
        );
        adapter.addFragment(
                CameraFragment.newInstance(mediaType == 2),
                getString(R.string.camera)
        );
        setupViewPager(adapter);
    }

    private void setupViewPager(MediaPagerAdapter adapter) {
        binding.viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles. Once swiping is disabled, tapping a
        // tab is the only way the user changes page.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Index 1 opens the camera tab when both tabs exist. With only the camera tab, ViewPager
        // clamps the index to 0.
        binding.viewPager.setCurrentItem(1);
        binding.viewPager.setSwipeDisabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so that results of requests started by hosted fragments are dispatched
        // to those fragments.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstants.optionOne && resultCode == RESULT_OK) {
            // An optionOne result is expected to carry a Files under AppConstants.firstValue,
            // which is relayed to this activity's caller.
            Files file = data.getParcelableExtra(AppConstants.firstValue);

            returnSelectedFile(file);
        } else if (requestCode == AppConstants.optionTwo) {
            if (resultCode == RESULT_OK) {
                setupTabs(true);
            } else {
                // Declining location resolution closes the picker rather than showing tabs without
                // location.
                finish();
            }
        }
    }
}
