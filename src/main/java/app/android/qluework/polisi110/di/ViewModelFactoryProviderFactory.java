/*
 * Supplies the ViewModelProvider.Factory through Dagger's Factory interface. get() pulls a
 * ViewModelComponent.Builder from its provider and passes it to the static
 * provideViewModelFactory. That calls AppModule.provideViewModelFactory, which builds a new
 * ViewModelComponent from the builder and wraps it in ViewModelFactory, so each get() creates a
 * fresh component. A null result throws NullPointerException.
 */
package app.android.qluework.polisi110.di;

import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.di.component.ViewModelComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelComponent.Builder> viewModelFactoryProvider;

  public ViewModelFactoryProviderFactory(AppModule module,
      Provider<ViewModelComponent.Builder> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, viewModelFactoryProvider.get());
  }

  public static ViewModelFactoryProviderFactory create(AppModule module,
      Provider<ViewModelComponent.Builder> viewModelFactoryProvider) {
    return new ViewModelFactoryProviderFactory(module, viewModelFactoryProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(AppModule instance,
      ViewModelComponent.Builder viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(viewModelFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
