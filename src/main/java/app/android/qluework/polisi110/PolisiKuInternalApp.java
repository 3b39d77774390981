/*
 * Application entry point: on process start it builds the app's Dagger component, injects its own
 * activity and service injectors, configures the Qiscus chat, meet and Jupuk libraries, and then
 * obtains a Firebase Analytics instance. The component is kept in a static field so other code can
 * reach it through getAppComponent, which returns null until onCreate has run initAppComponent.
 * Activities and services get their dependencies from the two injected dispatchers, which stay
 * null until appComponent.inject(this) runs.
 */
package app.android.qluework.polisi110;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.LifecycleObserver;

import app.android.qluework.polisi110.common.AppContextHolder;
import app.android.qluework.polisi110.di2.AndroidInjectionHelper;
import app.android.qluework.polisi110.di.component.ApplicationComponent;
import app.android.qluework.polisi110.ui.chat.pushnotif.PushNotificationHandler;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.qiscus.jupuk.Jupuk;
import com.qiscus.meet.QiscusMeet;
import com.qiscus.sdk.chat.core.QiscusCore;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

public class PolisiKuInternalApp extends MultiDexApplication implements HasActivityInjector, HasServiceInjector, LifecycleObserver {


    private FirebaseAnalytics mFirebaseAnalytics;

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }

    private static ApplicationComponent appComponent;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    /**
     * The component must be built before inject(this) can fill the injector fields; onCreate calls
     * this after AppContextHolder.init.
     */
    private void initAppComponent() {
        appComponent = AndroidInjectionHelper.initAppComponent(this);
        appComponent.inject(this);
    }

    private void initAppSetup() {
        AppContextHolder.init(this);
    }
    private void initQiscus(){
        QiscusCore.setup(this, "YOUR_QISCUS_APP_ID");
        QiscusMeet.setup(this, "https://meet.example");
        Jupuk.init(this);
        // Runs after QiscusCore.setup in the same method. It turns off debug mode, enables FCM
        // push, and routes incoming pushes and deleted-comment events to PushNotificationHandler.
        QiscusCore.getChatConfig()
                .enableDebugMode(false)
                .setEnableFcmPushNotification(true)
                .setNotificationListener(PushNotificationHandler::handlePushNotification)
                .setDeleteCommentListener(PushNotificationHandler::handleDeletedCommentNotification);

    }

    private void initStartupHooks(){
    }
    private void initDeferredHooks(){
    }

    /**
     * Handed to dagger.android when a service injects itself; it is the instance filled by
     * appComponent.inject.
     */
    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAppSetup();
        initAppComponent();
        initQiscus();
        initStartupHooks();
        initDeferredHooks();
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
