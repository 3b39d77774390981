/*
 * Room migration that creates the PostCounter table, keyed by a text user_id; IF NOT EXISTS keeps
 * it from failing when that table is already present.
 */
package app.android.qluework.polisi110.di;

import androidx.room.migration.Migration;

final class PostCounterMigration extends Migration {

  PostCounterMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS PostCounter "
        + "(user_id TEXT PRIMARY KEY NOT NULL,"
        + "counter INTEGER NOT NULL,"
        + "post_start_time INTEGER NOT NULL)");
  }
}
