/*
 * Supplies UserDao through Dagger's Factory interface. Each get() pulls a LocalDatabase from
 * databaseProvider and passes it to the static provideUserDao. That calls
 * DatabaseModule.provideUserDao, which returns localDatabase.getUserDao(), and a null DAO is
 * turned into a NullPointerException with the given message.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.local.db.LocalDatabase;
import app.android.qluework.polisi110.data.local.db.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<LocalDatabase> databaseProvider;

  public UserDaoFactory(DatabaseModule module, Provider<LocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, databaseProvider.get());
  }

  public static UserDaoFactory create(DatabaseModule module,
      Provider<LocalDatabase> databaseProvider) {
    return new UserDaoFactory(module, databaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, LocalDatabase localDatabase) {
    return Preconditions.checkNotNull(
        instance.provideUserDao(localDatabase), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
