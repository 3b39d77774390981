package app.android.qluework.polisi110.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.ViewModelFactory;
import app.android.qluework.polisi110.di.component.ViewModelComponent;

public class AppModule {

  public com.google.android.gms.location.FusedLocationProviderClient provideFusedLocationClient(Application application) {
    return com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(application);
  }

  /**
   * Each call builds a new ViewModelComponent from the given builder and wraps it in
   * ViewModelFactory.
   */
  ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder builder) {
    return new ViewModelFactory(builder.build());
  }

}
