/*
 * Holds SQL text and its bound arguments for a SupportSQLiteQuery, and bindTo replays those
 * arguments into a program by 1-based index. Instances come from a(), which takes the pooled
 * instance with the smallest capacity not below the requested argument count, or else builds a new
 * one. n() puts an instance back into the shared pool, keyed by its capacity. Values sit in
 * parallel per-type arrays, and V records which array holds the value for each index.
 */
package n2;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class r_2 implements SupportSQLiteQuery, Closeable {
    /**
     * Pool shared by every instance and guarded by synchronizing on itself; because keys are
     * unique capacities, returning a second instance with the same capacity replaces the first.
     */
    public static final TreeMap Y = new TreeMap();
    public final byte[][] U;
    public int X;
    /**
     * Fixed capacity; the arrays have W + 1 slots, so indices 1 to W are usable and slot 0 is
     * unused.
     */
    public final int W;
    public final double[] S;
    public final long[] R;
    public volatile String Q;
    public final String[] T;
    /**
     * Slot type per index: 1 null, 2 long, 3 double, 4 string, 5 bytes. Slots still holding 0 are
     * skipped in bindTo().
     */
    public final int[] V;

    public final void d(int index, long value) {
        this.V[index] = 2;
        this.R[index] = value;
    }

    public final void e(int index) {
        this.V[index] = 1;
    }

    public final void h(String value, int index) {
        this.V[index] = 4;
        this.T[index] = value;
    }

    @Override
    public final String getSql() {
        return this.Q;
    }

    @Override
    public final int getArgCount() {
        return this.X;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= this.X; index++) {
            int[] types = this.V;
            int type = types[index];
            if (type == 1) {
                program.bindNull(index);
            } else if (type == 2) {
                program.bindLong(index, this.R[index]);
            } else if (type == 3) {
                program.bindDouble(index, this.S[index]);
            } else if (type == 4) {
                program.bindString(index, this.T[index]);
            } else if (type == 5) {
                program.bindBlob(index, this.U[index]);
            }
        }
    }

    public final void n() {
        TreeMap treeMap = Y;
        synchronized (treeMap) {
            treeMap.put(this.W, this);
            // Once the pool grows past 15 entries, drop the largest ones until 10 are left.
            if (treeMap.size() > 15) {
                // For example, at 16 entries remaining is 6, so the 6 largest capacities are
                // removed and 10 stay.
                int remaining = treeMap.size() - 10;
                Iterator it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int next = remaining - 1;
                    if (remaining <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    remaining = next;
                }
            }
        }
    }

    public r_2(int capacity) {
        this.W = capacity;
        int size = capacity + 1;
        this.V = new int[size];
        this.R = new long[size];
        this.S = new double[size];
        this.T = new String[size];
        this.U = new byte[size][];
    }

    public static r_2 a(String query, int bindCount) {
        TreeMap treeMap = Y;
        synchronized (treeMap) {
            // Takes the smallest capacity at least bindCount: with a pool of {3, 8}, bindCount 5
            // takes the 8-slot instance, while bindCount 9 finds none and a new one is built
            // below; the entry is removed so no two callers share it.
            Map.Entry entry = treeMap.ceilingEntry(bindCount);
            if (entry != null) {
                treeMap.remove(entry.getKey());
                r_2 pooled = (r_2) entry.getValue();
                pooled.Q = query;
                pooled.X = bindCount;
                return pooled;
            }
        }
        r_2 created = new r_2(bindCount);
        created.Q = query;
        created.X = bindCount;
        return created;
    }
}
