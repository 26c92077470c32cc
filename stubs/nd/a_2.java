/* Stand-in for Google's UMP consent SDK (not served): removes the TCF keys it wrote from the default preferences. */
package nd;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class a_2 {
    /** Starts an ads trace of the given type (H8: ads internals). */
    public static com.google.android.gms.internal.ads.os0 i(Object context, int type) {
        return new com.google.android.gms.internal.ads.os0(type);
    }

    public static void s(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
