/* Stand-in for the ads SDK's logger (Play services ads, not served). */
package c7;

import android.util.Log;

public final class f0_2 {
    private f0_2() {}

    public static void a(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
