/*
 * Reports the device's last known location to the server once per run while a user is signed in.
 * doWork asks the fused location client for its last location; on success it wraps latitude and
 * longitude as strings in a TrackingBody and sends it through UserRepository. The worker returns
 * success at once without waiting for the lookup or the send, so the work result never reflects
 * their outcome.
 */
package app.android.qluework.polisi110.utils.traccar;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.android.qluework.polisi110.PolisiKuInternalApp;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.tracking.TrackingBody;
import app.android.qluework.polisi110.data.remote.model.tracking.TrackingDataBody;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

import com.google.android.gms.location.LocationServices;

public class RepeatWorker extends Worker {

    /**
     * Taken from the app component when the worker is created, so that component must already be
     * set up.
     */
    UserRepository userRepository = PolisiKuInternalApp.getAppComponent().getUserRepository();

    public RepeatWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @SuppressLint({"MissingPermission", "CheckResult"})
    @NonNull
    @Override
    public Result doWork() {
        if (Preferences.haveLogedIn()) {
            LocationServices.getFusedLocationProviderClient(getApplicationContext()).getLastLocation()
                    .addOnSuccessListener(location -> {
                        // The last location can be null when no fix is known; then nothing is
                        // sent.
                        if (location != null) {
                            TrackingDataBody trackingDataBody = new TrackingDataBody();
                            trackingDataBody.setLat(String.valueOf(location.getLatitude()));
                            trackingDataBody.setLng(String.valueOf(location.getLongitude()));

                            TrackingBody trackingBody = new TrackingBody();
                            trackingBody.setTrackingDataBody(trackingDataBody);

                            userRepository.sendLocation(trackingBody)
                                    .subscribe(response -> {
                                    }, Throwable::printStackTrace);
                        }
                    });
        }
        return Result.success();
    }
}
