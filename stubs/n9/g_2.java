/* Stand-in for FirebaseApp's static entry points (Firebase is not served): f = initializeApp, c = getInstance. */
package n9;

import android.content.Context;

import components.ComponentRegistry;

public final class g_2 {
    private g_2() {}

    public static ComponentRegistry f(Context context) {
        return ComponentRegistry.initialize(context);
    }

    public static ComponentRegistry c() {
        return ComponentRegistry.getDefault();
    }
}
