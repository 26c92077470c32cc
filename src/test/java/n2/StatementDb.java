package n2;

import androidx.room.RoomDatabase;

/** A one-table database for the shared-statement test. */
public abstract class StatementDb extends RoomDatabase {
}
