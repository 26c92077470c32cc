/* Stand-in for Firebase Messaging's SharedPreferencesQueue (package-private in the served firebase-messaging, so
   out of the app's reach): R the preferences, S the key, U the separator, V the queued entries. */
package app.camera;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class g1_2 {
    public final SharedPreferences R;
    public final String S;
    public final String U;
    public final ArrayDeque<String> V = new ArrayDeque<>();

    public g1_2(SharedPreferences preferences, String key, String separator) {
        this.R = preferences;
        this.S = key;
        this.U = separator;
    }
}
