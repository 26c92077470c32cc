/* Stand-in for Google's UMP consent SDK (not served): its store (own preferences and the TCF keys it wrote). */
package e8;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public final class e_2 {
    public final Context a;
    public final SharedPreferences b;
    public final HashSet<String> c = new HashSet<>();

    public e_2(Context context) {
        this.a = context;
        this.b = context.getSharedPreferences("ump_consent_store", Context.MODE_PRIVATE);
    }
}
