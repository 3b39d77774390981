package app.android.qluework.polisi110.di;

import android.app.Application;

import androidx.lifecycle.I;

import app.android.qluework.polisi110.ViewModelFactory;
import app.android.qluework.polisi110.di.component.AppComponent;

public class AppModule {

  public com.google.android.gms.location.b_2 provideFusedLocationClient(Application application) {
    return com.google.android.gms.location.f_2.a(application);
  }

  /**
   * Each call builds a new AppComponent from the given builder and wraps it in ViewModelFactory.
   */
  I.b_2 provideViewModelFactory(AppComponent.Builder builder) {
    return new ViewModelFactory(builder.build());
  }

}
