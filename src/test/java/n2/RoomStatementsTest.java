/*
 * Two tests. The first drives r_2 and checks, through its assertions, the order of bound values,
 * the argument count, which instances come back from r_2.a and how many entries stay in Y. The
 * second uses an in-memory StatementDb and checks that a t_2 subclass's a() returns the same
 * statement again only after that statement is passed to c. It then checks that the statement
 * inserts a row.
 */
package n2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomStatementsTest {

    @Test
    public void pooledQueryBindsItsSlotsInOrderAndIsReusedBySize() {
        // Y is static and outlives a single test, so it is emptied first to keep the reuse and
        // size assertions independent of earlier runs.
        r_2.Y.clear();
        r_2 query = r_2.a("SELECT * FROM t WHERE a = ? AND b = ? AND c = ?", 3);
        query.d(1, 7L);
        query.e(2);
        query.h("x", 3);
        List<String> bound = new ArrayList<>();
        // The recording program turns each bind call into "index:value" text, so the order and
        // kind of every binding compare as one array; slot 2 shows as null.
        query.bindTo(new SupportSQLiteProgram() {
            public void bindNull(int index) { bound.add(index + ":null"); }
            public void bindLong(int index, long value) { bound.add(index + ":" + value); }
            public void bindDouble(int index, double value) { bound.add(index + ":" + value); }
            public void bindString(int index, String value) { bound.add(index + ":" + value); }
            public void bindBlob(int index, byte[] value) { bound.add(index + ":blob"); }
            public void clearBindings() { }
            public void close() { }
        });
        assertArrayEquals(new String[]{"1:7", "2:null", "3:x"}, bound.toArray());
        assertEquals(3, query.getArgCount());
        query.n();
        r_2 reused = r_2.a("SELECT 1", 2);
        assertSame(query, reused);
        assertEquals("SELECT 1", reused.getSql());
        assertNotSame(query, r_2.a("SELECT 2", 2));
        // Sixteen instances with capacities 1 to 16 each get n() called. The assertions after the
        // loop expect Y to hold ten entries whose largest key is 10.
        for (int capacity = 1; capacity <= 16; capacity++) {
            new r_2(capacity).n();
        }
        assertEquals(10, r_2.Y.size());
        assertEquals(10, r_2.Y.lastKey());
    }

    @Test
    public void sharedStatementIsHandedOutOnceUntilReleased() {
        StatementDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatementDb.class)
                .allowMainThreadQueries().build();
        // The anonymous subclass supplies the insert SQL through b().
        t_2 insert = new t_2(db) {
            public String b() {
                return "INSERT INTO t VALUES (?)";
            }
        };
        SupportSQLiteStatement shared = insert.a();
        // Asked for while the first statement is still out, the second a() call gives a different
        // object.
        SupportSQLiteStatement fresh = insert.a();
        assertNotSame(shared, fresh);
        insert.c(fresh);
        assertNotSame(shared, insert.a());
        // Once shared is given back, a() returns it again, and it still works: binding 5 into the
        // empty table and inserting yields row id 1.
        insert.c(shared);
        assertSame(shared, insert.a());
        shared.bindLong(1, 5L);
        assertEquals(1L, shared.executeInsert());
    }
}
