/*
 * Supplies the implementation class Room looks up by appending _Impl to StatementDb's name when
 * the in-memory builder builds it. The open helper creates schema version 1 through the configured
 * helper factory, and the invalidation tracker watches that single table.
 */
package n2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** What Room's generator would write for {@link StatementDb}: one table t. */
public class StatementDb_Impl extends StatementDb {

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The name comes from the configuration; an in-memory builder leaves it null, so the
        // helper opens an unnamed, in-memory database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE t (a INTEGER)");
                    }

                    // Left empty because the schema exists only at version 1.
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "t");
    }

    @Override
    public void clearAllTables() {
    }
}
