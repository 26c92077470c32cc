/*
 * Hands out compiled SQL statements from a RoomDatabase, caching one shared statement for the SQL
 * that a subclass supplies through b(). a() gives the cached statement to one holder at a time
 * using the flag a, and compiles a separate, uncached statement for any caller while it is held.
 * c() clears the flag only when it is passed the cached statement, so callers must return what a()
 * gave them.
 */
package n2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class t_2 {
    public final RoomDatabase b;
    public final AtomicBoolean a;
    public volatile SupportSQLiteStatement c;

    public final SupportSQLiteStatement a() {
        this.b.assertNotMainThread();
        if (this.a.compareAndSet(false, true)) {
            if (this.c == null) {
                String sql = b();
                RoomDatabase database = this.b;
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                this.c = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
            }
            return this.c;
        }
        // The shared statement is in use, so compile a fresh one.
        String sql = b();
        RoomDatabase database = this.b;
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public abstract String b();

    public final void c(SupportSQLiteStatement statement) {
        if (statement == this.c) {
            this.a.set(false);
        }
    }

    public t_2(RoomDatabase database) {
        this.b = database;
        this.a = new AtomicBoolean(false);
    }
}
