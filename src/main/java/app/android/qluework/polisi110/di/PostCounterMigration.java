package app.android.qluework.polisi110.di;

import androidx.room.a.a_2;

final class PostCounterMigration extends a_2 {

  PostCounterMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void a(b.s.a.b_2 database) {
    // IF NOT EXISTS lets this step run against a schema that already has the PostCounter table.
    database.a("CREATE TABLE IF NOT EXISTS PostCounter "
        + "(user_id TEXT PRIMARY KEY NOT NULL,"
        + "counter INTEGER NOT NULL,"
        + "post_start_time INTEGER NOT NULL)");
  }
}
