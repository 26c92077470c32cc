/* Stand-in for the analytics ktx accessor Firebase.analytics (Firebase Analytics is not served). */
package t9;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

public final class a_2 {
    private a_2() {}

    public static FirebaseAnalytics a() {
        return FirebaseApp.getInstance().get(FirebaseAnalytics.class);
    }
}
