/*
 * Supplies PostCounterDao through Dagger's Factory interface. get() fetches a LocalDatabase from
 * databaseProvider and passes it to the static providePostCounterDao, which goes through
 * DatabaseModule.providePostCounterDao. That method returns the database's getPostDao() accessor,
 * and a null result throws NullPointerException with the given message.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.local.db.LocalDatabase;
import app.android.qluework.polisi110.data.local.db.dao.PostCounterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostCounterDaoFactory implements Factory<PostCounterDao> {
  private final DatabaseModule module;

  private final Provider<LocalDatabase> databaseProvider;

  public PostCounterDaoFactory(DatabaseModule module, Provider<LocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PostCounterDao get() {
    return providePostCounterDao(module, databaseProvider.get());
  }

  public static PostCounterDaoFactory create(DatabaseModule module,
      Provider<LocalDatabase> databaseProvider) {
    return new PostCounterDaoFactory(module, databaseProvider);
  }

  public static PostCounterDao providePostCounterDao(DatabaseModule instance,
      LocalDatabase localDatabase) {
    return Preconditions.checkNotNull(
        instance.providePostCounterDao(localDatabase), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
