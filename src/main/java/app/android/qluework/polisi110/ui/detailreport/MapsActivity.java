/*
 * Full-screen map for one report, received as the parcelable "issue" extra, with the location
 * client set by MapsActivityMembersInjector. onCreate binds the report and requests the map.
 * onMapReady drops the marker, turns on the my-location layer and animates the camera to frame
 * both the user's last known location and the report. The View-taking methods have the
 * click-handler signature: one reframes without animation, one opens external directions, one
 * closes the screen.
 */
package app.android.qluework.polisi110.ui.detailreport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ActivityMapsBinding;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.tracking.TrackingActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import dagger.android.AndroidInjection;

import java.util.Locale;

public class MapsActivity extends TrackingActivity implements OnMapReadyCallback {
    private GoogleMap googleMap;
    ActivityMapsBinding binding;

    /**
     * Injected before super.onCreate; moveToCurrentLocation uses it for the last known location.
     */
    FusedLocationProviderClient locationClient;

    Issue issue;
    /**
     * Null until onMapReady, which is why defaultZoom checks it along with the map.
     */
    LatLng issueLocation;
    LatLngBounds bounds;
    /**
     * Passed to newLatLngBounds, where it is the padding in pixels around the framed area, not a
     * zoom level.
     */
    private final Integer zoomLevel = 300;


    /**
     * Does nothing before the map is ready; afterwards it reframes user and report without
     * animation.
     */
    public void defaultZoom(View view) {
        if (googleMap == null || issueLocation == null) {
            return;
        }
        moveToCurrentLocation(false);
    }

    public void googleMap(View view) {
        // Locale.ENGLISH keeps the decimal point whatever the device language, and %f gives six
        // decimals: latitude -6.2 and longitude 106.8 become "daddr=-6.200000,106.800000".
        String mapUrl = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f",
                issue.getLat(),
                issue.getLng());
        Intent gmapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        startActivity(gmapIntent);
    }

    public void finish(View view) {
        finish();
    }

    public static void start(Activity activity, Issue issue) {
        Intent intent = new Intent(activity, MapsActivity.class);
        intent.putExtra("issue", issue);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger injection runs before super.onCreate so the location client is set before
        // anything else runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maps);
        issue = getIntent().getParcelableExtra("issue");
        binding.setIssue(issue);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /**
     * The built-in my-location button is hidden, so reframing goes through defaultZoom; the first
     * framing is animated.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        issueLocation = new LatLng(issue.getLat(), issue.getLng());
        googleMap.addMarker(new MarkerOptions().position(issueLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker)));
        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        moveToCurrentLocation(true);
    }

    // Fits the camera to show both the user's last known location and the issue
    private void moveToCurrentLocation(Boolean isAnimated) {
        try {
            // The callback runs later; when the task fails or no last location is known, the
            // camera stays where it is.
            locationClient.getLastLocation().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Location mLastLocation = task.getResult();
                    if (mLastLocation == null) {
                        return;
                    }
                    LatLng mCurrentLocation = new LatLng(mLastLocation.getLatitude(),
                            mLastLocation.getLongitude());

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(mCurrentLocation);
                    builder.include(issueLocation);
                    // Kept in a field; every call rebuilds it from the newest location and the
                    // report's position.
                    bounds = builder.build();
                    if (isAnimated) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, zoomLevel));
                    } else {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, zoomLevel));
                    }
                }
            });
        } catch (SecurityException ex) {
            // A SecurityException from getLastLocation, as when location permission is missing, is
            // only logged.
            Log.e("Exception: %s", String.valueOf(ex.getMessage()));
        }
    }
}
