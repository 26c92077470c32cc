/* Stand-in for Google's UMP consent SDK (not served): ConsentDebugSettings.Builder. */
package t4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final Context context;
    public final List<String> c = new ArrayList<>();

    public c_2(Context context) {
        this.context = context;
    }

    public b1.f_2 a() {
        return new b1.f_2(c);
    }
}
