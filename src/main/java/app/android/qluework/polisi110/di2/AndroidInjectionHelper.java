/*
 * Builds the application component and then wires automatic injection through lifecycle callbacks.
 * initAppComponent registers one activity callback on the app. When an activity is created,
 * handleActivity injects it if it supplies fragment injectors. For every FragmentActivity it also
 * adds a recursive fragment callback that injects Injectable fragments just before they attach.
 * Activities created before initAppComponent registers its callback get none of this, so it must
 * run before the first activity starts.
 */
package app.android.qluework.polisi110.di2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.android.qluework.polisi110.PolisiKuInternalApp;
import app.android.qluework.polisi110.di.component.ApplicationComponent;
import app.android.qluework.polisi110.di.component.DaggerAppComponent;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class AndroidInjectionHelper {

    public static ApplicationComponent initAppComponent(PolisiKuInternalApp app) {
        // The application instance is set on the builder before build(), so the component can
        // provide it as a dependency.
        ApplicationComponent appComponent = DaggerAppComponent.builder().setApplication(app).build();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activity.onCreate's super call dispatches onActivityCreated, so an activity's
                // injected fields are ready as soon as its super.onCreate returns.
                handleActivity(activity);
            }

            // The remaining lifecycle events need no injection and are left empty.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The same component instance is returned, and the caller keeps it.
        return appComponent;
    }

    /**
     * Activities that host Injectable fragments are injected here; the others call
     * AndroidInjection.inject themselves in onCreate.
     */
    private static void handleActivity(Activity activity) {
        // Only activities that implement HasSupportFragmentInjector are injected here; any other
        // activity is left alone.
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }
        // The fragment callback is registered with recursive set to true, so fragments nested
        // inside other fragments are covered as well.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                            // Injection happens in onFragmentPreAttached, before onAttach, so
                            // injected fields exist throughout the fragment's lifecycle; an
                            // Injectable fragment needs a parent fragment, activity or application
                            // that supplies a fragment injector.
                            if (f instanceof Injectable) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }
    }
}
