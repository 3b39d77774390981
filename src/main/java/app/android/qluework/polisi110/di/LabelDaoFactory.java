/*
 * Supplies LabelDao by reading it from a LocalDatabase. Each get() asks databaseProvider for the
 * database, then the static provideLabelDao calls DatabaseModule.provideLabelDao, which returns
 * localDatabase.getLabelDao(). A null DAO is turned into a NullPointerException with the given
 * message rather than being handed on.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.local.db.LocalDatabase;
import app.android.qluework.polisi110.data.local.db.dao.LabelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LabelDaoFactory implements Factory<LabelDao> {
  private final DatabaseModule module;

  private final Provider<LocalDatabase> databaseProvider;

  public LabelDaoFactory(DatabaseModule module, Provider<LocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LabelDao get() {
    return provideLabelDao(module, databaseProvider.get());
  }

  public static LabelDaoFactory create(DatabaseModule module,
      Provider<LocalDatabase> databaseProvider) {
    return new LabelDaoFactory(module, databaseProvider);
  }

  public static LabelDao provideLabelDao(DatabaseModule instance, LocalDatabase localDatabase) {
    return Preconditions.checkNotNull(
        instance.provideLabelDao(localDatabase), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
