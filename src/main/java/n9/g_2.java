/* FirebaseApp under the name the code uses: hands on to the served FirebaseApp (f = initializeApp, c = getInstance,
   b = get, looking the component up in the app's component container). */
package n9;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class g_2 {
    public final FirebaseApp app;

    private g_2(FirebaseApp app) {
        this.app = app;
    }

    /** initializeApp: null when the string resources hold no Firebase options. */
    public static g_2 f(Context context) {
        FirebaseApp app = FirebaseApp.initializeApp(context);
        return app != null ? new g_2(app) : null;
    }

    /** getInstance: throws IllegalStateException before f. */
    public static g_2 c() {
        return new g_2(FirebaseApp.getInstance());
    }

    public <T> T b(Class<T> type) {
        return app.get(type);
    }
}
