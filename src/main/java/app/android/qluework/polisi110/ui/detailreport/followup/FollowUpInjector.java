/*
 * Dagger members injector for FollowUpActivity: injectMembers pulls one value from each provider
 * and writes the view-model factory and the fused location client straight into the activity's
 * package-private fields. The static setters let generated code inject a single field without
 * building an injector.
 */
package app.android.qluework.polisi110.ui.detailreport.followup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowUpInjector implements MembersInjector<FollowUpActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    public FollowUpInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fusedLocationClientProvider = fusedLocationClientProvider;
    }

    @Override
    public void injectMembers(FollowUpActivity instance) {
        // The providers are asked at injection time, so each activity gets whatever instance each
        // provider returns then.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectFusedLocationClient(instance, fusedLocationClientProvider.get());
    }

    public static void injectViewModelFactory(FollowUpActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectFusedLocationClient(FollowUpActivity instance, FusedLocationProviderClient fusedLocationClient) {
        instance.fusedLocationClient = fusedLocationClient;
    }
}
