/* Stand-in for Firebase's FirebaseApp with its component container (Firebase is not served): keeps the
   app's components (crash reporter, the one FirebaseAnalytics) locally, no network. */
package components;

import android.content.Context;

import androidx.appcompat.widget.ComponentLookup;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import x9.c_2;

public final class ComponentRegistry implements ComponentLookup {
    private static ComponentRegistry instance;
    public final Context context;
    private final List<Object> components = new ArrayList<>();

    private ComponentRegistry(Context context) {
        this.context = context;
        components.add(new c_2());
        components.add(new FirebaseAnalytics(context));
    }

    /** initializeApp: the first call creates the default app, later calls return it. */
    public static synchronized ComponentRegistry initialize(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ComponentRegistry(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized ComponentRegistry getDefault() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** The registered component of the given type, or null. */
    @Override
    public <T> T get(Class<T> type) {
        for (Object component : components) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }

    public <T> T b(Class<T> type) {
        return get(type);
    }
}
