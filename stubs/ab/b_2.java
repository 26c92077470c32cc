/* Stand-in for FirebaseRemoteConfig (Firebase is not served): no server; fetch-and-activate answers with
   the in-app defaults, which then become the active values. */
package ab;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.util.m_2;
import l8.ResultTask;

public final class b_2 {
    private static b_2 instance;
    /** The executor settings are stored on. */
    public final Executor c = Runnable::run;
    public m_2 settings;
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    public static synchronized b_2 c() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** ensureInitialized. */
    public ResultTask<Void> f() {
        return ResultTask.forResult(null);
    }

    /** setDefaultsAsync. */
    public ResultTask<Void> setDefaults(Map<String, Object> values) {
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
        return ResultTask.forResult(null);
    }

    /** fetchAndActivate: true when the activated values differ from the previous ones. */
    public ResultTask<Boolean> a() {
        boolean changed;
        synchronized (this) {
            changed = !active.equals(defaults);
            active.clear();
            active.putAll(defaults);
        }
        return ResultTask.forResult(changed);
    }

    /** Whether a value exists for the key (active or default). */
    public synchronized boolean has(String key) {
        return active.containsKey(key) || defaults.containsKey(key);
    }

    public synchronized boolean getBoolean(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "true".equalsIgnoreCase(value.toString());
    }
}
