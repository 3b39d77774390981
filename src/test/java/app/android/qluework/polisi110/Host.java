package app.android.qluework.polisi110;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.auth.LoginBody;
import app.android.qluework.polisi110.data.remote.model.auth.LoginData;
import app.android.qluework.polisi110.data.remote.repositories.AuthRepository;
import app.android.qluework.polisi110.di.NetworkModule;
import app.android.qluework.polisi110.di.ServiceModule;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The part of Android that Robolectric leaves to the test: the content providers the manifest
 * declares (WorkManager's initializer), starting the activities the app asks for, the device's
 * location; and a signed-in session to start a job from.
 */
public final class Host {

    private Host() {
    }

    /**
     * Starts the backend stand-in on a free port, points the app's settings at it (API and media
     * bucket) and the chat stand-in's at its chat server, and installs the providers: the start of
     * every job test.
     */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        Preferences.setBaseUrl(server.baseUrl());
        Preferences.setS3Endpoint("http://127.0.0.1:" + server.port());
        RuntimeEnvironment.getApplication().getSharedPreferences("qiscus", Context.MODE_PRIVATE).edit()
                .putString("server", "http://127.0.0.1:" + server.port() + "/qiscus/").apply();
        installProviders();
        return server;
    }

    /**
     * Installs the manifest's content providers, as Android does before the app runs; each app
     * start is a new process, so WorkManager's instance from an earlier start is dropped first.
     */
    public static void installProviders() throws Exception {
        Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        workManager.setAccessible(true);
        workManager.set(null, null);
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Signs in through the app's login call and keeps the session, as a finished login does. */
    public static void signIn(String email, String password) {
        AuthRepository auth = new AuthRepository(new ServiceModule().createAuthService(new OkHttpClient(), new NetworkModule().provideRetrofitBuilder()));
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        LoginData login = auth.login(new LoginBody(), email, password).blockingGet().getData();
        RxAndroidPlugins.reset();
        Preferences.setToken(login.getToken());
        Preferences.setProfile(login.getUser());
        Preferences.setNotShowingShowcase();
    }

    /** Puts the device at a place, as its GPS would. */
    public static void setLocation(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Lets the app run (main looper, its own threads, timers) and starts each activity it asks
     * for, until nothing new is started for a few seconds; returns the last activity.
     */
    public static Activity follow(Activity activity) throws Exception {
        for (int quiet = 0; quiet < 40; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
                quiet = 0;
            } else {
                quiet++;
            }
        }
        return activity;
    }
}
