/* Stand-in for the analytics ktx accessor Firebase.analytics (Firebase is not served). */
package t9;

import com.google.firebase.analytics.FirebaseAnalytics;

import components.ComponentRegistry;

public final class a_2 {
    private a_2() {}

    public static FirebaseAnalytics a() {
        return ComponentRegistry.getDefault().get(FirebaseAnalytics.class);
    }
}
