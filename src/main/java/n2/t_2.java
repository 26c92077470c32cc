package n2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class t_2 {
    public final p_2 b;
    public final AtomicBoolean a;
    public volatile s2.g_2 c;

    public final s2.g_2 a() {
        this.b.a();
        // Only the caller that flips the flag from false to true uses the shared statement, and
        // builds it on first use.
        if (this.a.compareAndSet(false, true)) {
            if (this.c == null) {
                String sql = b();
                p_2 database = this.b;
                database.a();
                database.b();
                s2.b_2 db = (s2.b_2) database.c.q();
                this.c = new s2.g_2(db.Q.compileStatement(sql));
            }
            return this.c;
        }
        // The shared statement is in use, so compile a fresh one.
        String sql = b();
        p_2 database = this.b;
        database.a();
        database.b();
        s2.b_2 db = (s2.b_2) database.c.q();
        return new s2.g_2(db.Q.compileStatement(sql));
    }

    public abstract String b();

    public final void c(s2.g_2 statement) {
        // Private statements are not tracked, so passing one here leaves the flag set.
        if (statement == this.c) {
            this.a.set(false);
        }
    }

    public t_2(p_2 database) {
        this.b = database;
        this.a = new AtomicBoolean(false);
    }
}
