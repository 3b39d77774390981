/*
 * Supplies the LocalDatabase through Dagger's Factory interface. get() pulls the Application from
 * applicationProvider and passes it to the static provideLocalDatabase, which runs
 * DatabaseModule.provideLocalDatabase. That builds a new Room database with the 8-to-9 migration
 * on every call, so each get() returns a distinct database object; a null result throws
 * NullPointerException.
 */
package app.android.qluework.polisi110.di;

import android.app.Application;

import app.android.qluework.polisi110.data.local.db.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDatabaseFactory implements Factory<LocalDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public LocalDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDatabase get() {
    return provideLocalDatabase(module, applicationProvider.get());
  }

  public static LocalDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new LocalDatabaseFactory(module, applicationProvider);
  }

  public static LocalDatabase provideLocalDatabase(DatabaseModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideLocalDatabase(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
