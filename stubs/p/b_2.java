/* Stand-in for AndroidX browser's CustomTabsIntent.Builder (not served): a() builds; R holds the VIEW intent. */
package p;

import android.content.Intent;

import com.google.android.gms.internal.measurement.t4_2;

public final class b_2 {
    public t4_2 a() {
        return new t4_2(new Intent(Intent.ACTION_VIEW));
    }
}
