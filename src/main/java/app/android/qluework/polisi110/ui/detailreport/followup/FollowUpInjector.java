package app.android.qluework.polisi110.ui.detailreport.followup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

public final class FollowUpInjector implements MembersInjector<FollowUpActivity> {

    /**
     * These write the package-private fields directly. Both must be set before onCreate reaches
     * scheduleLocationWork.
     */
    public static void injectViewModelFactory(FollowUpActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectFusedLocationClient(FollowUpActivity instance, FusedLocationProviderClient fusedLocationClient) {
        instance.fusedLocationClient = fusedLocationClient;
    }
}
